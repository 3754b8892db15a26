// Part of the utilcode replacement (kept with its ToastUtils): the running Application, read from ActivityThread.
package com.blankj.utilcode.util;

import android.app.Application;

final class CurrentApp {
    private CurrentApp() {
    }

    static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
