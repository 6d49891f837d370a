/*
 * Supports the user place contract with collect cancel and check, detail lookups for own and
 * general cookbooks, and order placement. Each call's subscription goes into BaseService's
 * container, so unsubscribe() stops any request still running.
 */
package app.network.service;

import app.contract.UserPlaceContract;
import app.net.core.RxUtils;

public class ContentService extends BaseService implements UserPlaceContract.Model{

    @Override
    public void cancelCollect(int id, rx.Subscriber subscriber) {
        addSubscription(client.cancelCollect(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void checkCollected(int id, rx.Subscriber subscriber) {
        addSubscription(client.checkCollected(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * Same shape as getCookbookDetail below, but it goes through client.getMyCookbookDetail;
     * swapping the two changes which server call is made for the same id.
     */
    @Override
    public void getMyCookbookDetail(int id, rx.Subscriber subscriber) {
        addSubscription(client.getMyCookbookDetail(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getCookbookDetail(int id, rx.Subscriber subscriber) {
        addSubscription(client.getCookbookDetail(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * placeOrder forwards the body untouched. If this service was unsubscribed earlier, adding the
     * new subscription to the already unsubscribed CompositeSubscription cancels it at once.
     */
    @Override
    public void placeOrder(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.placeOrder(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
