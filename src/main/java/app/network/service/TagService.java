package app.network.service;

import app.contract.IngredientChildContract;
import app.net.core.RxUtils;

/**
 * Ingredient child model. It only looks up by type, and the body is forwarded unchanged.
 */
public class TagService extends BaseService implements IngredientChildContract.Model{
    @Override
    public void getIngredientsByType(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getIngredientsByType(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
