/*
 * Manages third-party account links for the third-party contract: reading bind status, unbinding a
 * phone, binding an account and confirming a bind. Each method issues one client request through
 * the two RxUtils transformers and stores the subscription in BaseService's shared container.
 */
package app.network.service;

import app.contract.ThirdPartyContract;
import app.net.core.RxUtils;

public class UserService extends BaseService implements ThirdPartyContract.Model {

    @Override
    public void getThirdBindStatus(rx.Subscriber subscriber) {
        addSubscription(client.getThirdBindStatus()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * unbindPhone forwards the caller's body unchanged.
     */
    @Override
    public void unbindPhone(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.unbindPhone(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * bindAccount and confirmBind are separate requests. Nothing here runs confirmBind after
     * bindAccount, so the caller must order them.
     */
    @Override
    public void bindAccount(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.bindAccount(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void confirmBind(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.confirmBind(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
