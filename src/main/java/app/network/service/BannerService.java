package app.network.service;

import app.contract.IngredientInfoContract;
import app.net.core.RxUtils;

/**
 * Ingredient info model. The detail is looked up by int id only.
 */
public class BannerService extends BaseService implements IngredientInfoContract.Model {
    @Override
    public void getIngredientDetail(int id, i.n subscriber) {
        addSubscription(client.getIngredientDetail(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
