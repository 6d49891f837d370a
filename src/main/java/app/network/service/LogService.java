/*
 * Logs a user in for the user contract by posting the body to client.login, with the resulting
 * subscription tracked by BaseService until unsubscribe().
 */
package app.network.service;

import app.contract.UserContract;
import app.net.core.RxUtils;

public class LogService extends BaseService implements UserContract.Model {
    @Override
    public void login(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.login(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
