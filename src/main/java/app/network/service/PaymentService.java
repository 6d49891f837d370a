package app.network.service;

import app.contract.ResetContract;
import app.net.core.RxUtils;

/**
 * Reset model. Device binding is the only call routed through this service.
 */
public class PaymentService extends BaseService implements ResetContract.Model {

    @Override
    public void bindDevice(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.bindDevice(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
