/*
 * Serves the code contract: it requests a verification code for a phone and submits a phone
 * change, each as a tracked subscription on this service's client.
 */
package app.network.service;

import app.contract.CodeContract;
import app.net.core.RxUtils;

public class CodeService extends BaseService implements CodeContract.Model {
    @Override
    public void getVerifyCode(String phone, int sendType, rx.Subscriber subscriber) {
        addSubscription(client.getVerifyCode(phone, sendType)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * The request body is passed through exactly as the caller built it; this layer adds no
     * fields.
     */
    @Override
    public void changePhone(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.changePhone(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
