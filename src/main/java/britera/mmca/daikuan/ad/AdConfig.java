package britera.mmca.daikuan.ad;

import britera.mmca.daikuan.App;

import com.guoyaozhenxuan.mm.R;

/**
 * Ad settings, set by LauncherActivity from the config server. The ad code ids come from the
 * config of key "com.mand.ifour", one per channel.
 */
public final class AdConfig {
    /** The key this app's own settings are kept under on the config server. */
    private static final String KEY = "com.guoyaozhenxuan.mm";

    /** Ads off: no splash, banner or interstitial. */
    public static boolean adDisabled;
    /** 2: MainActivity loads an interstitial ahead; any other mode loads one when it is asked for. */
    public static int adMode;
    /** The Umeng app key (the Umeng stand-in does not check it). */
    public static String umengAppKey = "";

    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    private AdConfig() {
    }

    public static String getKey() {
        return KEY;
    }

    /**
     * The ad code id for this app's channel (R.string.channel): the huawei, vivo, xiaomi or oppo
     * value, or "three" for any other channel. Null until the config has been read.
     */
    public static String getCodeId() {
        switch (App.getInstance().getString(R.string.channel)) {
            case "huawei":
                return huawei;
            case "vivo":
                return vivo;
            case "xiaomi":
                return xiaomi;
            case "oppo":
                return oppo;
            default:
                return three;
        }
    }

    /** The app's name in the config; nothing shows it. */
    public static void setAppName(String value) {
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
