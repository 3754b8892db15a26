// Plain stand-in for the Pangle (CSJ) ad SDK, not rebuilt: a loaded banner ad. The stand-in never
// loads one; the app's code for it is kept.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    void render();

    View getExpressAdView();
}
