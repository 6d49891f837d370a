package app.network.service;

import app.contract.NutritionContract;
import app.net.core.RxUtils;

/**
 * Nutrition model. The int id is passed to the client unchanged.
 */
public class OrderService extends BaseService implements NutritionContract.Model{
    @Override
    public void getNutritionAnalysis(int id, i.n subscriber) {
        addSubscription(client.getNutritionAnalysis(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
