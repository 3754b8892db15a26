package britera.mmca.daikuan.ad;

import android.content.Context;
import android.content.SharedPreferences;

import britera.mmca.daikuan.App;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Starts the ad SDK and keeps the personalised-ads choice across starts. */
public final class AdSdkManager {
    private static final String PREFS = "ad_settings";
    private static final String PERSONALIZED = "personalized";

    private AdSdkManager() {
    }

    /** Starts the SDK with the stored personalised-ads choice; callback hears how it went. */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getInstance(), isPersonalizedEnabled(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** On until the user turns it off. */
    public static boolean isPersonalizedEnabled() {
        return prefs().getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().edit().putBoolean(PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
