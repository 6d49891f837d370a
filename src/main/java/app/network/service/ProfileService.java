package app.network.service;

import app.contract.CookbookSearchContract;
import app.net.core.RxUtils;

/**
 * Cookbook search model. It only searches by type and passes the body to the client unchanged.
 */
public class ProfileService extends BaseService implements CookbookSearchContract.Model {
    @Override
    public void searchCookbooksByType(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.searchCookbooksByType(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
