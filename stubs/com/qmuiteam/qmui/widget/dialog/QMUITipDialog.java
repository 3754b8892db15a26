// Replacement for QMUI's tip dialog (the real QMUI needs its own theme and resources, so this replacement stays): a small dark Dialog with a loading spinner or mark and a message.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds a tip dialog: setIconType(ICON_TYPE_LOADING, _FAIL or _INFO) its mark, setTipWord(message) its text. */
    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType;
        private CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public void setTipWord(CharSequence message) {
            this.message = message;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setMinimumWidth(dp(120));
            root.setPadding(dp(20), dp(16), dp(20), dp(16));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6000000);
            background.setCornerRadius(dp(12));
            root.setBackground(background);

            // Only loading, fail and info get a mark in this stub. An iconType of 2, QMUI's
            // ICON_TYPE_SUCCESS with its check icon, shows no mark here, and fail and info show
            // text marks rather than QMUI's icons.
            if (iconType == ICON_TYPE_LOADING) {
                root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(32), dp(32)));
            } else if (iconType == ICON_TYPE_FAIL || iconType == ICON_TYPE_INFO) {
                TextView mark = new TextView(context);
                mark.setText(iconType == ICON_TYPE_FAIL ? "✕" : "!");
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                mark.setGravity(Gravity.CENTER);
                root.addView(mark);
            }
            if (message != null && message.length() > 0) {
                TextView text = new TextView(context);
                text.setId(android.R.id.message);
                text.setText(message);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, dp(8), 0, 0);
                root.addView(text);
            }

            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }

        private int dp(int value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
        }
    }
}
