/*
 * Stand-in for Umeng's analytics class com.umeng.analytics.MobclickAgent (the Umeng SDK is not
 * served on Maven Central). It is a stand-in, not the real SDK: it collects and sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        // No page collection in this stand-in.
    }
}
