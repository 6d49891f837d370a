package app.network.service;

import app.contract.UserInfoContract;
import app.net.core.RxUtils;

/**
 * User info model. login and loginThird use separate client calls.
 */
public class RatingService extends BaseService implements UserInfoContract.Model {
    @Override
    public void confirmChangePhone(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.loginThird(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * This is the same client call as LogService.login.
     */
    @Override
    public void login(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.login(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void loginThird(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.loginThird(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
