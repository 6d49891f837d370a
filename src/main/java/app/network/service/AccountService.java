package app.network.service;

import app.contract.CookbookListContract;
import app.net.core.RxUtils;

/**
 * Reviewed cookbook list model. clearReviews takes no body, only the subscriber.
 */
public class AccountService extends BaseService implements CookbookListContract.Model {
    @Override
    public void clearReviews(i.n subscriber) {
        addSubscription(client.clearReviews()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getReviewedCookbooks(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getReviewedCookbooks(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
