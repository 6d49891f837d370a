/*
 * App-wide constants, plus one mutable static field shared by all callers.
 */
package com.ixrivio.kitchen.util;

public class AppConstants {

    public static final String WX_ID = "YOUR_WX_APP_ID";
    public static final String QQ_ID = "YOUR_QQ_APP_ID";

    public static final int REQUEST_AUDIO_PERMISSION = 10;
    public static final int REQUEST_LOCATION_PERMISSION = 11;

    public static final int RESULT_UPDATE_VIEW = 1;

    public static final int SIZE = 20;
    /**
     * Not final, so any class can change it, and every reader sees the last write.
     */
    public static int type = 0;

    public static final String UNIT = "unit";
}
