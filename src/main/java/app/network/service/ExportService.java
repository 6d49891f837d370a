package app.network.service;

import app.contract.PhoneContract;
import app.net.core.RxUtils;

/**
 * Phone model. confirmChangePhone forwards the body to the client unchanged.
 */
public class ExportService extends BaseService implements PhoneContract.Model {

    @Override
    public void confirmChangePhone(f.d0 body, i.n subscriber) {
        addSubscription(client.confirmChangePhone(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
