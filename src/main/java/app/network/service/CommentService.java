/*
 * Lists and unbinds devices for the device contract. Both calls take a prepared request body, go
 * through the same two RxUtils transformers in the same order, and register their subscription
 * with BaseService.
 */
package app.network.service;

import app.contract.DeviceContract;
import app.net.core.RxUtils;

public class CommentService extends BaseService implements DeviceContract.Model {
    @Override
    public void unbindDevice(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.unbindDevice(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getDevices(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.getDevices(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
