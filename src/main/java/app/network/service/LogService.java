package app.network.service;

import app.contract.UserContract;
import app.net.core.RxUtils;

/**
 * User model. It only has login, with the same chain as RatingService.login.
 */
public class LogService extends BaseService implements UserContract.Model {
    @Override
    public void login(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.login(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
