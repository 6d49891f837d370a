/*
 * Requests advice foods for the dishes contract. The caller's body goes to client.getAdviceFoods,
 * and the subscription joins BaseService's container for release.
 */
package app.network.service;

import app.contract.DishesContract;
import app.net.core.RxUtils;

public class InvoiceService extends BaseService implements DishesContract.Model {

    @Override
    public void getAdviceFoods(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getAdviceFoods(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
