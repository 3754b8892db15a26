// Plain stand-in for the Pangle (CSJ) ad SDK, not rebuilt: a loaded interstitial (full-screen) ad.
// The stand-in never loads one; the app's code for it is kept.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
