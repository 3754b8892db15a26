package britera.mmca.daikuan.ad;

import android.util.Log;
import android.view.ViewGroup;

import britera.mmca.daikuan.base.BaseActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * A screen with ads: banners in its containers, and an interstitial before the next step, which a
 * subclass takes in openSelectedActivity.
 */
public abstract class AdActivity extends BaseActivity {
    private static final String TAG = "广告TAG";

    /** Least time between two interstitials, in ms (the config's adDelay is in minutes). */
    public static long adDelayMs;
    /** Set to 0 by LauncherActivity at a launch. */
    public static long lastPauseTime;
    public static long lastResumeTime;
    /** True from a launch until an interstitial shows; the first one waits for no delay. */
    public static boolean firstLaunch = true;

    /** Fills each container with a banner when the SDK gives one; they stay empty otherwise. */
    public void showBanner(ViewGroup first, ViewGroup second) {
        if (AdConfig.adDisabled) {
            return;
        }
        loadBanner(first);
        loadBanner(second);
    }

    /**
     * Shows an interstitial when there is one and calls openSelectedActivity once it closes; calls
     * it without one when ads are off, the last one was too recent, or none loads.
     */
    public void showAd() {
        AdManager.getInstance().showInterstitial(this, this::openSelectedActivity);
    }

    /** The step after the interstitial; subclasses override it and call super. */
    protected void openSelectedActivity() {
    }

    private void loadBanner(ViewGroup container) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(this), 0)
                .build();
        AdSdkManager.getAdManager().createAdNative(this).loadBannerExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i(TAG, "banner: " + code + " " + message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty() || isFinishing()) {
                            return;
                        }
                        TTNativeExpressAd ad = ads.get(0);
                        ad.render();
                        container.removeAllViews();
                        container.addView(ad.getExpressAdView());
                    }
                });
    }
}
