/*
 * Implements the user info contract with three sign-in calls. Each posts a request body to the
 * client and registers its subscription with BaseService, so one unsubscribe() stops whichever is
 * still pending.
 */
package app.network.service;

import app.contract.UserInfoContract;
import app.net.core.RxUtils;

/**
 * Login model. login and loginThird use separate client calls.
 */
public class RatingService extends BaseService implements UserInfoContract.Model {
    @Override
    public void loginByCode(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.loginThird(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * Several sign-ins can run at once on one instance. Each adds its own subscription to the
     * shared container, and nothing here cancels an earlier attempt.
     */
    @Override
    public void login(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.login(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void loginThird(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.loginThird(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
