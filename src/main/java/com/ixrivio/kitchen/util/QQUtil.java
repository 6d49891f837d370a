/*
 * Takes the openid, access_token and expires_in fields of a QQ authorization response and passes
 * them to the qqAuth object. It then starts a request whose JSON result is parsed with Gson into a
 * QQBean and handed to the registered OnQQListener. getUnionId starts a separate request and
 * reports the unionid string to the same listener. The listener is a single field on a lazily
 * created shared instance, so registerQQlistener must run before any result arrives, and a later
 * call replaces the earlier listener.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrivio.kitchen.api.bean.QQBean;
import com.tencent.connect.auth.b_2;
import com.tencent.tauth.a_2;

import g8.c_2;
import g8.d_2;

import org.json.JSONException;
import org.json.JSONObject;

public class QQUtil {

    private static QQUtil qqUtil;
    private OnQQListener onQQlistener;

    public static QQUtil getInstance() {
        if (qqUtil == null) {
            qqUtil = new QQUtil();
        }
        return qqUtil;
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(Context context, a_2 qqAuth) {
        b_2 qqToken = qqAuth.m();
        q7.b_2 info = new q7.b_2(context, qqToken);
        info.q(new c_2() {
            public void a() {
            }

            @Override
            public void b(int i) {
            }

            public void c(d_2 error) {

            }

            @Override
            public void d(Object json) {
                // The result is turned back into a string for Gson, and the openid set on the bean
                // comes from qqAuth.l(), not from the JSON.
                QQBean bean = new Gson().fromJson(json.toString(), QQBean.class);
                bean.setOpenId(qqAuth.l());
                onQQlistener.onUserInfo(bean);
            }
        });
    }

    /**
     * 获取unionid
     */
    public void getUnionId(Context context, a_2 qqAuth) {
        // Returns early with only a log line when qqAuth is null or qqAuth.s() is false, so the
        // listener gets no call.
        if (null == qqAuth || !qqAuth.s()) {
            Log.e("TAG", "please login frist!");
            return;
        }
        c_2 listener = new c_2() {
            public void a() {
                Log.e("TAG", "onCancel");
            }

            @Override
            public void b(int i) {

            }

            public void c(d_2 error) {
                Log.e("TAG", "onError");
            }

            @Override
            public void d(Object json) {
                if (null != json) {
                    JSONObject jsonObject = (JSONObject) json;
                    try {
                        // A missing unionid key makes getString throw, and the catch below only
                        // logs it, so the listener is not called.
                        String unionid = jsonObject.getString("unionid");
                        if (onQQlistener != null) {
                            onQQlistener.onUnionId(unionid);
                        }
                    } catch (Exception e) {
                        Log.e("TAG", "no unionid1");
                    }
                } else {
                    Log.e("TAG", "no unionid2");
                }
            }
        };
        q7.a_2 requestUnionId = new q7.a_2(context, qqAuth.m());
        requestUnionId.p(listener);

    }

    /**
     * 初始化OpenId和Token
     */
    public void initOpenIdAndToken(Context context, a_2 qqAuth, Object object) {
        // All three keys are read before anything is passed to qqAuth, so a missing key leaves
        // qqAuth untouched and skips the user-info request; the JSONException is only printed.
        JSONObject jo = (JSONObject) object;
        try {
            String openId = jo.getString("openid");
            String access_token = jo.getString("access_token");
            String expires_in = jo.getString("expires_in");
            qqAuth.V(openId);
            qqAuth.O(access_token, expires_in);
            getUserInfo(context, qqAuth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void registerQQlistener(OnQQListener listener) {
        // Replaces any earlier listener; both result paths read this one field.
        this.onQQlistener = listener;
    }

    public interface OnQQListener {
        void onUserInfo(QQBean qqBean);

        void onUnionId(String unionId);
    }

}
