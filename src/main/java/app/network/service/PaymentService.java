/*
 * Binds a device for the reset contract by sending the caller's body to client.bindDevice. The
 * subscription is held by BaseService until unsubscribe().
 */
package app.network.service;

import app.contract.ResetContract;
import app.net.core.RxUtils;

public class PaymentService extends BaseService implements ResetContract.Model {

    @Override
    public void bindDevice(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.bindDevice(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
