// Replacement for utilcode's ToastUtils: the served utilcodex 1.31.1 shows its toast text in a view of its own,
// not as the toast's text that Robolectric reads. A short toast over the running application.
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
