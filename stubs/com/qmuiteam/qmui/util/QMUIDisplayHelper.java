// Replacement for QMUI's display helper (the real QMUI needs its own theme and resources, so this replacement stays): sp to pixels.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public final class QMUIDisplayHelper {

    private QMUIDisplayHelper() {
    }

    /** value in sp as whole pixels on this context's display. */
    public static int sp2px(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics()));
    }
}
