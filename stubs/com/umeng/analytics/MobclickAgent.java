// Plain stand-in for Umeng's analytics agent, not rebuilt: it keeps the page collection mode it is
// given; nothing is collected.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
