package app.network.service;

import app.contract.ChangePasswordContract;
import app.net.core.RxUtils;

/**
 * Change password model. It only has modifyPassword, and the body is forwarded unchanged.
 */
public class StatsService extends BaseService implements ChangePasswordContract.Model {
    @Override
    public void modifyPassword(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.modifyPassword(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
