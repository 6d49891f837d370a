package app.network.service;

import app.contract.ThirdPartyContract;
import app.net.core.RxUtils;

/**
 * Third-party account model. All four calls share one subscription container per instance, and it
 * is created on the first request.
 */
public class UserService extends BaseService implements ThirdPartyContract.Model {

    @Override
    public void getThirdBindStatus(i.n subscriber) {
        addSubscription(client.getThirdBindStatus()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void unbindPhone(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.unbindPhone(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void bindAccount(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.bindAccount(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * This uses the same client call as AuthService.confirmBind, so a change to that endpoint
     * affects both models.
     */
    @Override
    public void confirmBind(f.d0 body, i.n subscriber) {
        addSubscription(client.confirmBind(body)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
