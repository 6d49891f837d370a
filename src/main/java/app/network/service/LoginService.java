package app.network.service;

import app.contract.SmsContract;
import app.net.core.RxUtils;

/**
 * Sms model. forgetPassword and getVerifyCode share this instance's subscriptions and response
 * handling.
 */
public class LoginService extends BaseService implements SmsContract.Model {
    @Override
    public void forgetPassword(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.forgetPassword(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getVerifyCode(String phone, int sendType, i.n subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
