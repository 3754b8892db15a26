package britera.mmca.daikuan.entity;

import java.util.Map;

/**
 * The server's answer to api/queryConfigByKey: code 200 when it holds the key; obj holds the
 * key's settings (status, adMode, adDelay, the channels' values ...), closeAd 1 turns ads off and
 * vacation is the ad mode.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
