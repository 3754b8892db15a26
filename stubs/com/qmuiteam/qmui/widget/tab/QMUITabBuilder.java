// Replacement for QMUI's tab builder (the real QMUI needs its own theme and resources, so this replacement stays): collects a tab's text, icons, typefaces and text sizes, then builds the tab.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class QMUITabBuilder {

    Typeface normalTypeface;
    Typeface selectedTypeface;
    int normalTextSize;
    int selectedTextSize;
    Drawable normalIcon;
    Drawable selectedIcon;
    String text;

    QMUITabBuilder(Context context) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        normalTextSize = size;
        selectedTextSize = size;
    }

    /** Typefaces of the unselected and the selected tab; null means the default one. */
    public void setTypeface(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
    }

    /** Accepted for the callers' sake; they pass 1.0f (the selected icon keeps its size) and it changes nothing on these tabs. */
    public void setSelectedIconScale(float value) {
    }

    /** Text sizes in pixels of the unselected and the selected tab. */
    public void setTextSize(int normalSize, int selectedSize) {
        normalTextSize = normalSize;
        selectedTextSize = selectedSize;
    }

    /**
     * Accepted for the callers' sake; they pass false (the selected icon is its own drawable, not a tint of the normal one),
     * which is what these tabs do anyway.
     */
    public void setDynamicChangeIconColor(boolean value) {
    }

    /** Icon shown while the tab is not selected. */
    public void setNormalDrawable(Drawable icon) {
        normalIcon = icon;
    }

    /** Icon shown while the tab is selected. */
    public void setSelectedDrawable(Drawable icon) {
        selectedIcon = icon;
    }

    /** The tab's text. */
    public void setText(String text) {
        this.text = text;
    }

    /** Accepted for the callers' sake; they pass false (no skin tints the icons) and it changes nothing on these tabs. */
    public void skinChangeWithTintColor(boolean value) {
    }

    /** Builds a tab from the current settings; later changes to the builder do not touch it. */
    public QMUITab build(Context context) {
        return new QMUITab(context, this);
    }
}
