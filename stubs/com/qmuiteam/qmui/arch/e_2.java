// Plain stand-in for QMUI's start-up hook (not served): App hands it the application; it does nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {
    private e_2() {
    }

    public static void d(Application app) {
    }
}
