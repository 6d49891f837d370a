/*
 * Submits advice for the password check contract. The caller's body goes to client.submitAdvice
 * through the RxUtils transformers, and the subscription joins BaseService's container.
 */
package app.network.service;

import app.contract.PasswordCheckContract;
import app.net.core.RxUtils;

public class SearchService extends BaseService implements PasswordCheckContract.Model {
    @Override
    public void submitAdvice(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.submitAdvice(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
