/*
 * Lists the user's own cookbooks and deletes one by id for the cookbook order contract. Each call
 * is tracked through addSubscription so unsubscribe() cancels it.
 */
package app.network.service;

import app.contract.CookbookOrderContract;
import app.net.core.RxUtils;

public class PageService extends BaseService implements CookbookOrderContract.Model  {
    /**
     * cookbookId is sent as given, and the list from getMyCookbooks is not reloaded here after a
     * delete.
     */
    @Override
    public void deleteCookbook(int cookbookId, rx.Subscriber subscriber) {
        addSubscription(client.deleteCookbook(cookbookId)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getMyCookbooks(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.getMyCookbooks(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
