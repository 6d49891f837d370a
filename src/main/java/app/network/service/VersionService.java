/*
 * Fetches ingredient classes for the ingredient class contract with a no-argument client call,
 * piped through the RxUtils transformers and tracked for unsubscribe().
 */
package app.network.service;

import app.contract.IngredientClassContract;
import app.net.core.RxUtils;

public class VersionService extends BaseService implements IngredientClassContract.Model {
    @Override
    public void getIngredientClasses(rx.Subscriber subscriber) {
        addSubscription(client.getIngredientClasses()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
