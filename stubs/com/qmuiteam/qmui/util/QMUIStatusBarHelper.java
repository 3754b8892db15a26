// Replacement for QMUI's status-bar helper (the real QMUI needs its own theme and resources, so this replacement stays): light status bar, or a translucent one, through the framework window calls.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public final class QMUIStatusBarHelper {

    private QMUIStatusBarHelper() {
    }

    /** Dark status-bar icons on a light status bar. */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A translucent status bar the content is drawn under. */
    public static void translucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
