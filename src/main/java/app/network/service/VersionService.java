package app.network.service;

import app.contract.IngredientClassContract;
import app.net.core.RxUtils;

/**
 * Ingredient class model. The list request takes no request body.
 */
public class VersionService extends BaseService implements IngredientClassContract.Model {
    @Override
    public void getIngredientClasses(i.n subscriber) {
        addSubscription(client.getIngredientClasses()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
