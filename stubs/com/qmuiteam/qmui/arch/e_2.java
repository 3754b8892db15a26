// Replacement for QMUI's start-up hook (not served): keeps the application it is handed.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {

    private static Application application;

    private e_2() {
    }

    public static void d(Application app) {
        application = app;
    }
}
