// Plain stand-in for Umeng's analytics agent, not rebuilt: it does nothing; nothing is collected.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
