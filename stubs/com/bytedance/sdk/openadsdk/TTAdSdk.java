// Plain stand-in for the Pangle (CSJ) ad SDK, not rebuilt: it starts successfully, then has no ad to
// give (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class TTAdSdk {
    private static boolean initSuccess;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** Starts the SDK and reports success on the main thread. */
    public static void init(Context context, boolean personalized, InitCallback callback) {
        Log.i("TTAdSdk", "stand-in started, personalized ads " + personalized);
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
