// Replacement for utilcode's ToastUtils (not served): a short toast over the running application.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the text as a short toast. */
    public static void r(String text) {
        Toast.makeText(CurrentApp.get(), text, Toast.LENGTH_SHORT).show();
    }
}
