// Replacement for QMUI's dialog (the real QMUI needs its own theme and resources, so this replacement stays): a plain Dialog, with the message dialog builder MessageDialogBuilder and the menu dialog builder MenuDialogBuilder.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends android.app.Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Message dialog: a title, a message and action buttons. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        /** The message shown under the title. */
        public void setMessage(CharSequence message) {
            this.message = message;
        }

        @Override
        protected View content(QMUIDialog dialog) {
            if (message == null) return null;
            TextView view = new TextView(context);
            view.setId(android.R.id.message);
            view.setText(message);
            view.setTextColor(0xFF333333);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setPadding(0, 0, 0, dp(12));
            return view;
        }
    }

    /** Menu dialog: one row per item; a tap on a row calls the listener with the row's index. */
    public static class MenuDialogBuilder extends QMUIDialogBuilder {
        private String[] items = new String[0];
        private DialogInterface.OnClickListener listener;

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        /** The items, top to bottom, and the listener a tap on one of them calls. */
        public void addItems(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        protected View content(QMUIDialog dialog) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.length; i++) {
                TextView row = new TextView(context);
                row.setText(items[i]);
                row.setTextColor(0xFF333333);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setPadding(0, dp(12), 0, dp(12));
                final int index = i;
                row.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(dialog, index);
                });
                list.addView(row);
            }
            return list;
        }
    }
}
