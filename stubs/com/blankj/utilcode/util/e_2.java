// Replacement for utilcode's colour helper (not served): a colour resource's value from the running application.
package com.blankj.utilcode.util;

import androidx.core.content.ContextCompat;

public final class e_2 {
    private e_2() {
    }

    /** The colour int of the given colour resource. */
    public static int a(int colorRes) {
        return ContextCompat.getColor(CurrentApp.get(), colorRes);
    }
}
