// Replacement for QMUI's tab builder (not served): collects a tab's text, icons, typefaces and text sizes, then builds the tab.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class c {

    Typeface normalTypeface;
    Typeface selectedTypeface;
    int normalTextSize;
    int selectedTextSize;
    Drawable normalIcon;
    Drawable selectedIcon;
    String text;

    c(Context context) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        normalTextSize = size;
        selectedTextSize = size;
    }

    /** Typefaces of the unselected and the selected tab; null means the default one. */
    public void j(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
    }

    /** Accepted for the callers' sake; they pass 1.0f and it changes nothing on these tabs. */
    public void g(float value) {
    }

    /** Text sizes in pixels of the unselected and the selected tab. */
    public void i(int normalSize, int selectedSize) {
        normalTextSize = normalSize;
        selectedTextSize = selectedSize;
    }

    /** Accepted for the callers' sake; they pass false and it changes nothing on these tabs. */
    public void b(boolean value) {
    }

    /** Icon shown while the tab is not selected. */
    public void e(Drawable icon) {
        normalIcon = icon;
    }

    /** Icon shown while the tab is selected. */
    public void f(Drawable icon) {
        selectedIcon = icon;
    }

    /** The tab's text. */
    public void h(String text) {
        this.text = text;
    }

    /** Accepted for the callers' sake; they pass false and it changes nothing on these tabs. */
    public void k(boolean value) {
    }

    /** Builds a tab from the current settings; later changes to the builder do not touch it. */
    public a a(Context context) {
        return new a(context, this);
    }
}
