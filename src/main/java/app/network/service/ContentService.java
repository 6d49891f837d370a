package app.network.service;

import app.contract.UserPlaceContract;
import app.net.core.RxUtils;

/**
 * User place model. Id-based calls pass the int straight to the client with no range check.
 */
public class ContentService extends BaseService implements UserPlaceContract.Model{

    /**
     * cancelCollect also appears in MessageService and ConfigService with the same chain.
     */
    @Override
    public void cancelCollect(int id, i.n subscriber) {
        addSubscription(client.cancelCollect(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void checkCollected(int id, i.n subscriber) {
        addSubscription(client.checkCollected(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getMyCookbookDetail(int id, i.n subscriber) {
        addSubscription(client.getMyCookbookDetail(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getCookbookDetail(int id, i.n subscriber) {
        addSubscription(client.getCookbookDetail(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * placeOrder is the only body-based call in this service.
     */
    @Override
    public void placeOrder(f.d0 body, i.n subscriber) {
        addSubscription(client.placeOrder(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
