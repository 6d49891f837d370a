/*
 * Fetches one ingredient's detail by id for the ingredient info contract, passing the client call
 * through the two RxUtils transformers and keeping its subscription for unsubscribe().
 */
package app.network.service;

import app.contract.IngredientInfoContract;
import app.net.core.RxUtils;

public class BannerService extends BaseService implements IngredientInfoContract.Model {
    @Override
    public void getIngredientDetail(int id, rx.Subscriber subscriber) {
        addSubscription(client.getIngredientDetail(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
