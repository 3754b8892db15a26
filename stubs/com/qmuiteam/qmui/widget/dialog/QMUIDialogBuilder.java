// Replacement for QMUI's dialog builder base (the real QMUI needs its own theme and resources, so this replacement stays): title, action buttons and show() building and showing a plain Dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder {

    protected final Context context;
    private String title;
    private final List<Action> actions = new ArrayList<>();

    protected QMUIDialogBuilder(Context context) {
        this.context = context;
    }

    /** The dialog's title, shown above its content. */
    public void setTitle(String title) {
        // In this stub, setTitle and addAction return nothing. In QMUI they return the builder, so
        // calls can be chained.
        this.title = title;
    }

    /** Adds an action button with this text. */
    public void addAction(String text, QMUIDialogAction.ActionListener listener) {
        actions.add(new Action(text, listener));
    }

    /** Adds an action button with this text; the callers' icon (0) and prop change nothing here. */
    public void addAction(int icon, String text, int prop, QMUIDialogAction.ActionListener listener) {
        actions.add(new Action(text, listener));
    }

    /** Builds the dialog's middle part. */
    protected abstract View content(QMUIDialog dialog);

    /** Builds the dialog, shows it and returns it. Actions do not close it by themselves. */
    public QMUIDialog show() {
        QMUIDialog dialog = new QMUIDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setId(android.R.id.title);
            titleView.setText(title);
            titleView.setTextColor(0xFF000000);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, dp(12));
            root.addView(titleView);
        }
        View content = content(dialog);
        if (content != null) root.addView(content);

        if (!actions.isEmpty()) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                Button button = new Button(context);
                button.setBackground(null);
                button.setAllCaps(false);
                button.setText(action.text);
                final int index = i;
                button.setOnClickListener(v -> {
                    if (action.listener != null) action.listener.onClick(dialog, index);
                });
                row.addView(button);
            }
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(metrics.widthPixels * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    protected int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    private static final class Action {
        final String text;
        final QMUIDialogAction.ActionListener listener;

        Action(String text, QMUIDialogAction.ActionListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
