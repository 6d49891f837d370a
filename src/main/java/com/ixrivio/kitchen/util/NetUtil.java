/*
 * Reports whether the device has a usable network, based on the active network from the
 * application's ConnectivityManager.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.ixrivio.kitchen.base.MyApplication;

//用于判断网络是否有效连接
public class NetUtil {

    public static boolean isNet() {
        boolean result ;
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and later only Wi-Fi or cellular transport counts, so an active network on any
        // other transport, such as Ethernet, returns false. No active network gives null
        // capabilities and also false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                result = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            } else {
                result = false;
            }
        } else {
            //网络是否连接
            NetworkInfo info = cm.getActiveNetworkInfo();
            //网络是否连接可用
            result = info != null && info.isAvailable();
        }
        return result;
    }
}
