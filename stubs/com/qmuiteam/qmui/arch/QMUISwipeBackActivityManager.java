// Plain stand-in for QMUI's swipe-back activity manager (the real QMUI needs its own theme and resources, so this stand-in stays): App hands it the application; no activity here swipes back, so it does nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application app) {
    }
}
