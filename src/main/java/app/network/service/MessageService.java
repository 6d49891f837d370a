/*
 * Backs the favorite cookbooks contract: listing collected cookbooks, cancelling a collect by id
 * and listing hot cookbooks. Each method builds one client request and adds its subscription to
 * the CompositeSubscription that BaseService creates on first use.
 */
package app.network.service;

import app.contract.CookbookFavoriteContract;
import app.net.core.RxUtils;

public class MessageService extends BaseService implements CookbookFavoriteContract.Model {
    @Override
    public void getCollectedCookbooks(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getCollectedCookbooks(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * The collected list is not refreshed here after a cancel; a caller that needs the new list
     * must call getCollectedCookbooks again.
     */
    @Override
    public void cancelCollect(int id, rx.Subscriber subscriber) {
        addSubscription(client.cancelCollect(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getHotCookbooks(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getHotCookbooks(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
