// Replacement for QMUI's tab (the real QMUI needs its own theme and resources, so this replacement stays): one tab of the tab segment, an icon over a text, showing its selected or normal look.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITab {

    /**
     * Both colours are fixed in this stub, whereas QMUI takes a tab's normal and selected colours
     * from the builder's setColor or from the theme.
     */
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF3F7CF6;

    private final Typeface normalTypeface;
    private final Typeface selectedTypeface;
    private final int normalTextSize;
    private final int selectedTextSize;
    private final Drawable normalIcon;
    private final Drawable selectedIcon;

    final LinearLayout view;
    private final ImageView icon;
    private final TextView label;

    QMUITab(Context context, QMUITabBuilder builder) {
        normalTypeface = builder.normalTypeface != null ? builder.normalTypeface : Typeface.DEFAULT;
        selectedTypeface = builder.selectedTypeface != null ? builder.selectedTypeface : Typeface.DEFAULT;
        normalTextSize = builder.normalTextSize;
        selectedTextSize = builder.selectedTextSize;
        normalIcon = builder.normalIcon;
        selectedIcon = builder.selectedIcon != null ? builder.selectedIcon : builder.normalIcon;

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        icon = new ImageView(context);
        view.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText(builder.text);
        view.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    void setSelected(boolean selected) {
        view.setSelected(selected);
        icon.setImageDrawable(selected ? selectedIcon : normalIcon);
        label.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        label.setTypeface(selected ? selectedTypeface : normalTypeface);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : normalTextSize);
    }
}
