/*
 * Backs the login contract with three server calls: confirming a bind, binding a phone and
 * requesting a verification code. Each call subscribes the caller's subscriber and hands the
 * subscription to BaseService so it can be released later.
 */
package app.network.service;

import app.contract.LoginContract;
import app.net.core.RxUtils;

public class AuthService extends BaseService implements LoginContract.Model {
    @Override
    public void confirmBind(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.confirmBind(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void bindPhone(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.bindPhone(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * phone and sendType go to client.getVerifyCode unchanged. No check is done here, so an empty
     * phone or any sendType value passes straight through this layer.
     */
    @Override
    public void getVerifyCode(String phone, int sendType, rx.Subscriber subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
