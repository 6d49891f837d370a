package app.network.service;

import app.contract.RegisterContract;
import app.net.core.RxUtils;

/**
 * Register model. logOff and getVerifyCode share this instance's subscriptions, so unsubscribing
 * releases both.
 */
public class VerifyService extends BaseService implements RegisterContract.Model {
    @Override
    public void logOff(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.logOff(requestBody)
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
