/*
 * On any broadcast it receives, creates a WeChat API object and registers the app id from
 * AppConstants.WX_ID; the Intent's contents are not read.
 */
package com.ixrivio.kitchen.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixrivio.kitchen.util.AppConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(AppConstants.WX_ID);
    }
}
