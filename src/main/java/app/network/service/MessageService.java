package app.network.service;

import app.contract.CookbookFavoriteContract;
import app.net.core.RxUtils;

/**
 * Favorite model. getHotCookbooks here and in ConfigService share one client call, so changing its
 * response affects both.
 */
public class MessageService extends BaseService implements CookbookFavoriteContract.Model {
    @Override
    public void getCollectedCookbooks(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getCollectedCookbooks(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * This is the same id-only call as ContentService.cancelCollect.
     */
    @Override
    public void cancelCollect(int id, i.n subscriber) {
        addSubscription(client.cancelCollect(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getHotCookbooks(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getHotCookbooks(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
