/*
 * Checks for an app update for the version contract by sending the body to client.checkUpdate,
 * with the subscription tracked for unsubscribe().
 */
package app.network.service;

import app.contract.VersionContract;
import app.net.core.RxUtils;

public class RefundService extends BaseService implements VersionContract.Model {
    @Override
    public void checkUpdate(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.checkUpdate(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
