/*
 * Receives WeChat callbacks: handleIntent reads the launching Intent and delivers the result to
 * onResp. A denial or cancel shows a toast, and a success stores the SendAuth code in preferences
 * under wx_code when AppConstants.type is 0. Every branch of onResp finishes the activity, so it
 * closes after one response.
 */
package com.ixrivio.kitchen.wxapi;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.annotation.Nullable;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // There is no onNewIntent override here, so only the Intent that created this instance is
        // handled.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstants.WX_ID, false);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "用户拒绝授权", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消登录", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // With any other type value the code is discarded and the activity just closes.
                if (AppConstants.type == 0) {
                    SharePreferenceUtil.put("wx_code", ((SendAuth.Resp) baseResp).code);
                }
                finish();
                break;

            // Unlisted error codes close the activity without a toast.
            default:
                finish();
                break;
        }
    }
}
