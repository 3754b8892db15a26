package britera.mmca.daikuan.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Consumer;

/**
 * Interstitials: loaded ahead (ad mode 2, from MainActivity) or when one is asked for, shown no
 * sooner than AdActivity.adDelayMs after the last one, except for the first after a launch.
 */
public final class AdManager {
    private static final String TAG = "广告TAG";
    private static final AdManager INSTANCE = new AdManager();

    private Context context;
    private TTFullScreenVideoAd readyAd;
    private long lastShownTime;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context that loadAd loads with. */
    public void init(Activity activity) {
        context = activity.getApplicationContext();
    }

    /** Loads an interstitial to keep ready, unless one is ready already. */
    public void loadAd(boolean replace) {
        if (context == null || AdConfig.adDisabled || readyAd != null) {
            return;
        }
        load(context, ad -> readyAd = ad, null);
    }

    /**
     * Shows an interstitial on activity (the ready one, or one loaded now) and runs next once it
     * closes. next runs at once when ads are off or the last one was too recent, and when none
     * loads.
     */
    public void showInterstitial(Activity activity, Runnable next) {
        boolean tooSoon = !AdActivity.firstLaunch
                && System.currentTimeMillis() - lastShownTime < AdActivity.adDelayMs;
        if (AdConfig.adDisabled || tooSoon) {
            next.run();
            return;
        }
        TTFullScreenVideoAd ad = readyAd;
        readyAd = null;
        if (ad != null) {
            show(activity, ad, next);
        } else {
            load(activity, loaded -> show(activity, loaded, next), next);
        }
    }

    private void load(Context from, Consumer<TTFullScreenVideoAd> onLoad, Runnable onFail) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(from),
                        AdSizeUtils.getExpressHeight(from, AdSizeUtils.getImageHeight(from)))
                .setImageAcceptedSize(AdSizeUtils.getImageWidth(from), AdSizeUtils.getImageHeight(from))
                .build();
        AdSdkManager.getAdManager().createAdNative(from).loadFullScreenVideoAd(slot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i(TAG, "interstitial: " + code + " " + message);
                        if (onFail != null) {
                            onFail.run();
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        onLoad.accept(ad);
                    }
                });
    }

    private void show(Activity activity, TTFullScreenVideoAd ad, Runnable next) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdActivity.firstLaunch = false;
                lastShownTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClose() {
                next.run();
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
