/*
 * Debounces taps with one shared timestamp: a call that comes within 400 ms of the previous call
 * counts as a fast click.
 */
package com.ixrivio.kitchen.util;

public class ClickUtil {

    private static int MIN_DELAY_TIME = 400; //快速双击控制按钮反应的时间
    public static long lastClickTime; //双击方法起始时间

    /**
     * 防止点击过快
     * @return true时为快速双击
     */
    public static boolean isFastClick(){
        long currentTime = System.currentTimeMillis();//获取当前系统时间戳
        boolean isFastClick;
        isFastClick = currentTime - lastClickTime < MIN_DELAY_TIME;
        // Updated on every call, fast or not. Calls 300 ms apart therefore all return true after
        // the first, because each one is compared only with the call just before it.
        lastClickTime = currentTime;
        return isFastClick;
    }
}
