package com.ixrivio.kitchen.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's replies, handed to the entry activities as WeChat hands them (an intent the SDK checks).
 */
@RunWith(RobolectricTestRunner.class)
public class WXReplyTest {

    private static <T extends Activity> T reply(Class<T> entry, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    @Test
    public void payReplyStoresTheOrderOrShowsTheCancel() {
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.extData = "order-7";
        assertTrue(reply(WXPayEntryActivity.class, paid).isFinishing());
        assertEquals("order-7", SharePreferenceUtil.getString("orderId"));

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(reply(WXPayEntryActivity.class, cancelled).isFinishing());
        assertEquals("用户取消了订单", ShadowToast.getTextOfLatestToast());

        // Another kind of reply is left alone.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        assertFalse(reply(WXPayEntryActivity.class, auth).isFinishing());
    }

    @Test
    public void authReplyStoresTheCodeOrShowsTheDenial() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "auth-code";
        assertTrue(reply(WXEntryActivity.class, auth).isFinishing());
        assertEquals("auth-code", SharePreferenceUtil.getString("wx_code"));

        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(reply(WXEntryActivity.class, denied).isFinishing());
        assertEquals("用户拒绝授权", ShadowToast.getTextOfLatestToast());
    }
}
