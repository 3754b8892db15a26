// Replacement for QMUI's keyboard helper (the real QMUI needs its own theme and resources, so this replacement stays): hides the soft keyboard shown for a view.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class QMUIKeyboardHelper {

    private QMUIKeyboardHelper() {
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
