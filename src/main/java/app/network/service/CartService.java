/*
 * Sends feedback for the preference contract. sendFeedback posts its body through
 * client.submitSearchFeedback and records the subscription so BaseService.unsubscribe() can cancel
 * it.
 */
package app.network.service;

import app.contract.PreferenceContract;
import app.net.core.RxUtils;

public class CartService extends BaseService implements PreferenceContract.Model {
    @Override
    public void sendFeedback(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.submitSearchFeedback(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
