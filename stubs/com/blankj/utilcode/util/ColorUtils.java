// Replacement for utilcode's ColorUtils, kept with the replaced ToastUtils: a colour resource's value from the
// running application.
package com.blankj.utilcode.util;

import androidx.core.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour int of the given colour resource. */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(CurrentApp.get(), colorRes);
    }
}
