/*
 * Changes the password for the change password contract by sending the body to
 * client.modifyPassword and tracking the subscription so unsubscribe() can cancel it.
 */
package app.network.service;

import app.contract.ChangePasswordContract;
import app.net.core.RxUtils;

public class StatsService extends BaseService implements ChangePasswordContract.Model {
    @Override
    public void modifyPassword(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.modifyPassword(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
