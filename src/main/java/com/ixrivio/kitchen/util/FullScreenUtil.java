/*
 * Singleton helper that lets an activity's content draw under the status bar and sets the status
 * bar's color and icon tone. The holder class creates the single instance lazily, the first time
 * getInstance runs.
 */
package com.ixrivio.kitchen.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenUtil {

    private FullScreenUtil(){}

    public static FullScreenUtil getInstance(){
        return InstanceHolder.get();
    }

    public static class InstanceHolder{
        private final static FullScreenUtil instance = new FullScreenUtil();

        private InstanceHolder(){}

        public static FullScreenUtil get(){
            return instance;
        }
    }


    public  void fullScreen(Activity activity, boolean darkStatusBarText) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int option ;
        if (darkStatusBarText) {  //如果状态栏字体颜色为黑色
            // LIGHT_STATUS_BAR turns the bar's icons and text dark, so it is paired with a
            // transparent bar. The white-text branch leaves this flag out and paints the bar black
            // instead.
            option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {  //如果状态栏字体颜色为白色
            window.setStatusBarColor(Color.BLACK);
            option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(option);
        // setStatusBarColor takes effect only when the window draws its own system bar
        // backgrounds, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
