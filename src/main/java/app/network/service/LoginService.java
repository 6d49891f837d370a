/*
 * Serves the SMS contract: resetting a forgotten password and requesting a verification code. Both
 * run through the same RxUtils transformers and register their subscription with BaseService.
 */
package app.network.service;

import app.contract.SmsContract;
import app.net.core.RxUtils;

public class LoginService extends BaseService implements SmsContract.Model {
    @Override
    public void forgetPassword(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.forgetPassword(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * phone and sendType are forwarded to client.getVerifyCode unchanged.
     */
    @Override
    public void getVerifyCode(String phone, int sendType, rx.Subscriber subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
