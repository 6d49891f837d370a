/*
 * Fetches nutrition analysis for one id for the nutrition contract, running
 * client.getNutritionAnalysis through the RxUtils transformers and tracking the subscription.
 */
package app.network.service;

import app.contract.NutritionContract;
import app.net.core.RxUtils;

public class OrderService extends BaseService implements NutritionContract.Model{
    @Override
    public void getNutritionAnalysis(int id, rx.Subscriber subscriber) {
        addSubscription(client.getNutritionAnalysis(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
