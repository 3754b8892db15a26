// Replacement for QMUI's tip dialog (not served): a small dark Dialog with a loading spinner or mark and a message.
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

public class e_2 extends Dialog {

    public e_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds a tip dialog: f(1) loading, f(3) failure, f(4) notice; g(message) its text. */
    public static class a {
        private final Context context;
        private int iconType;
        private CharSequence message;

        public a(Context context) {
            this.context = context;
        }

        public void f(int iconType) {
            this.iconType = iconType;
        }

        public void g(CharSequence message) {
            this.message = message;
        }

        public e_2 a() {
            e_2 dialog = new e_2(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setMinimumWidth(dp(120));
            root.setPadding(dp(20), dp(16), dp(20), dp(16));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6000000);
            background.setCornerRadius(dp(12));
            root.setBackground(background);

            if (iconType == 1) {
                root.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(32), dp(32)));
            } else if (iconType == 3 || iconType == 4) {
                TextView mark = new TextView(context);
                mark.setText(iconType == 3 ? "✕" : "!");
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
