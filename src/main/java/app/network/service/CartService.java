package app.network.service;

import app.contract.PreferenceContract;
import app.net.core.RxUtils;

/**
 * Preference model. The feedback body is passed to the client without any checks here.
 */
public class CartService extends BaseService implements PreferenceContract.Model {
    @Override
    public void sendFeedback(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.sendFeedback(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
