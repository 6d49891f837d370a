package app.network.service;

import app.contract.DishesContract;
import app.net.core.RxUtils;

/**
 * Dishes model. It has only the advice foods request, which is released through unsubscribe.
 */
public class InvoiceService extends BaseService implements DishesContract.Model {

    @Override
    public void getAdviceFoods(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getAdviceFoods(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
