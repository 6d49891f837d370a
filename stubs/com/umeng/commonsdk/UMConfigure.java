/*
 * Stand-in for Umeng's common SDK class com.umeng.commonsdk.UMConfigure (the Umeng SDK is not
 * served on Maven Central). It is a stand-in, not the real SDK: init does nothing and nothing
 * is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // No analytics backend in this stand-in.
    }
}
