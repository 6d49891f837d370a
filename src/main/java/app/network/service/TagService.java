/*
 * Lists ingredients by type for the ingredient child contract. It passes the caller's body to
 * client.getIngredientsByType and keeps the subscription for BaseService.unsubscribe().
 */
package app.network.service;

import app.contract.IngredientChildContract;
import app.net.core.RxUtils;

public class TagService extends BaseService implements IngredientChildContract.Model{
    @Override
    public void getIngredientsByType(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getIngredientsByType(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
