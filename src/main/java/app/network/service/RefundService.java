package app.network.service;

import app.contract.VersionContract;
import app.net.core.RxUtils;

/**
 * Version model. The update check body is sent to the client unchanged.
 */
public class RefundService extends BaseService implements VersionContract.Model {
    @Override
    public void checkUpdate(f.d0 body, i.n subscriber) {
        addSubscription(client.checkUpdate(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
