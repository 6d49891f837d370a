/*
 * Keeps app-wide state: a static list of live activities fed by BaseActivity, a shared device
 * list, and the single instance set in onCreate. A static block installs the default header and
 * footer for every SmartRefreshLayout when the class loads, and onCreate initializes preferences,
 * the Bluetooth scanner and speech in that order.
 */
package com.ixrivio.kitchen.base;

import android.app.Activity;
import android.app.Application;

import app.bluetooth.BluetoothScanner;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.login.LoginActivity;
import com.ixrivio.kitchen.api.bean.DeviceBean;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.SpeakUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    public static MyApplication instance;

    private static final List<Activity> activityStack = new ArrayList<>();

    private List<DeviceBean> deviceList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Only calls finish; entries leave the list later, when BaseActivity.onDestroy calls
     * removeActivity.
     */
    public static void finishAllActivities() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAllExceptLogin() {
        for (Activity activity : activityStack) {
            // LoginActivity instances are skipped, so a login screen already open survives this
            // sweep.
            if(activity instanceof LoginActivity){
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.style_color, android.R.color.white);//全局设置主题颜色
            return new MaterialHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setEnableFooterFollowWhenNoMoreData(true);
            // With auto load disabled, loading more starts only when the user pulls up, not on
            // reaching the end of the list.
            layout.setEnableAutoLoadMore(false);

            return new ClassicsFooter(context).setDrawableSize(20);
        });

    }


    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the init calls that follow, and anything they start, can already reach
        // getInstance.
        instance = this;
        SharePreferenceUtil.init(this);
        BluetoothScanner.getInstance().init(this);
        SpeakUtil.getInstance().initSpeak();
    }
}
