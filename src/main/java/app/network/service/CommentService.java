package app.network.service;

import app.contract.DeviceContract;
import app.net.core.RxUtils;

/**
 * Device model. unbindDevice and getDevices share this instance's subscriptions and are released
 * together on unsubscribe.
 */
public class CommentService extends BaseService implements DeviceContract.Model {
    @Override
    public void unbindDevice(f.d0 body, i.n subscriber) {
        addSubscription(client.unbindDevice(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getDevices(f.d0 body, i.n subscriber) {
        addSubscription(client.getDevices(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
