/*
 * Exposes two cookbook-list calls, clearing reviews and fetching reviewed cookbooks. Each one runs
 * its client call through RxUtils.applySchedulers and then handleResponse, subscribes the caller's
 * subscriber, and registers the result through addSubscription so a later unsubscribe() stops it.
 */
package app.network.service;

import app.contract.CookbookListContract;
import app.net.core.RxUtils;

public class AccountService extends BaseService implements CookbookListContract.Model {
    @Override
    public void clearReviews(rx.Subscriber subscriber) {
        addSubscription(client.clearReviews()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getReviewedCookbooks(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getReviewedCookbooks(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
