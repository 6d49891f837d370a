/*
 * Serves the register contract with an account log-off call and a verification code request. Both
 * are subscribed with the caller's subscriber and tracked by BaseService.
 */
package app.network.service;

import app.contract.RegisterContract;
import app.net.core.RxUtils;

public class VerifyService extends BaseService implements RegisterContract.Model {
    /**
     * logOff does not itself call unsubscribe(); subscriptions on this instance stay tracked until
     * the owner releases them.
     */
    @Override
    public void logOff(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.logOff(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getVerifyCode(String phone, int sendType, rx.Subscriber subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
