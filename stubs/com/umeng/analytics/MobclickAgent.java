package com.umeng.analytics;

/** Stand-in for Umeng analytics (not served): it records nothing. */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
