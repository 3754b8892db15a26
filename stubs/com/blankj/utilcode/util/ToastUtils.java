// Replacement for utilcode's ToastUtils (kept: the served utilcodex 1.31.1 registers activity lifecycle callbacks
// on its first use that change each window's keyboard mode): a short toast over the running application.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows the text as a short toast. */
    public static void showShort(CharSequence text) {
        Toast.makeText(CurrentApp.get(), text, Toast.LENGTH_SHORT).show();
    }
}
