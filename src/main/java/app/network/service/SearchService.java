package app.network.service;

import app.contract.PasswordCheckContract;
import app.net.core.RxUtils;

/**
 * Password check model. It only has submitAdvice, and the body is forwarded unchanged.
 */
public class SearchService extends BaseService implements PasswordCheckContract.Model {
    @Override
    public void submitAdvice(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.submitAdvice(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
