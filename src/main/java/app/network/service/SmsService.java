/*
 * Serves the verify code contract with a verification code request and a registration call. Each
 * is subscribed with the caller's subscriber and kept in BaseService's container.
 */
package app.network.service;

import app.contract.VerifyCodeContract;
import app.net.core.RxUtils;

public class SmsService extends BaseService implements VerifyCodeContract.Model {
    @Override
    public void getVerifyCode(String phone, int sendType, rx.Subscriber subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * register is independent of getVerifyCode here; nothing links the two requests.
     */
    @Override
    public void register(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.register(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
