// Replacement for QMUI's dialog (not served): a plain Dialog, with the message dialog builder b.c and the menu dialog builder b.b_2.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends android.app.Dialog {

    public b(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Message dialog: a title, a message and action buttons. */
    public static class c extends d_2 {
        private CharSequence message;

        public c(Context context) {
            super(context);
        }

        /** The message shown under the title. */
        public void A(CharSequence message) {
            this.message = message;
        }

        @Override
        protected View content(b dialog) {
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
    public static class b_2 extends d_2 {
        private String[] items = new String[0];
        private DialogInterface.OnClickListener listener;

        public b_2(Context context) {
            super(context);
        }

        /** The items, top to bottom, and the listener a tap on one of them calls. */
        public void C(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        protected View content(b dialog) {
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
