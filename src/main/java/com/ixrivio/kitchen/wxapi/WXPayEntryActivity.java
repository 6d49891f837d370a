/*
 * Receives WeChat Pay results: onCreate and onNewIntent both pass their Intent to handleIntent,
 * which calls back onResp. For pay responses, success saves the extData string to preferences
 * under orderId, while cancel and ERR_COMM show a toast. The activity then finishes in every pay
 * case, including other error codes, which close silently. Responses of any other type are only
 * logged and leave the activity open.
 */
package com.ixrivio.kitchen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WX_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new Intent, and the api object created
        // in onCreate is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // extData is read before the switch, so it is taken for every pay response but stored
            // only on ERR_OK.
            String orderId = ((PayResp) resp).extData;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    SharePreferenceUtil.put("orderId", orderId);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "用户取消了订单", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                    break;
            }
            finish();

        }
    }
}
