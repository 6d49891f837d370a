package app.network.service;

import app.contract.CookbookOrderContract;
import app.net.core.RxUtils;

/**
 * Cookbook order model. Each request is added to this instance's subscriptions, so one unsubscribe
 * call releases both deleteCookbook and getMyCookbooks.
 */
public class PageService extends BaseService implements CookbookOrderContract.Model  {
    @Override
    public void deleteCookbook(int cookbookId, i.n subscriber) {
        addSubscription(client.deleteCookbook(cookbookId)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getMyCookbooks(f.d0 body, i.n subscriber) {
        addSubscription(client.getMyCookbooks(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
