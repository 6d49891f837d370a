/*
 * Gathers the ingredient screen's server calls: food nutrients, collect check and cancel, hot
 * cookbooks, ingredient search by name, devices and cookbook categories. Each of these methods
 * follows one pattern: client call, then applySchedulers, then handleResponse, then subscribe. The
 * result is added to the CompositeSubscription that BaseService creates on first use, so one
 * unsubscribe() cancels any call of this instance still pending.
 */
package app.network.service;

import app.contract.IngredientContract;
import app.net.core.RxUtils;

public class ConfigService extends BaseService implements IngredientContract.Model {
    @Override
    public void getFoodNutrients(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getFoodNutrients(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * cancelCollect and checkCollected take the same int id. The id is sent as given with no range
     * check, so zero or a negative id reaches the client call.
     */
    @Override
    public void cancelCollect(int id, rx.Subscriber subscriber) {
        addSubscription(client.cancelCollect(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void checkCollected(int id, rx.Subscriber subscriber) {
        addSubscription(client.checkCollected(id)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getHotCookbooks(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getHotCookbooks(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void searchIngredientsByName(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.searchIngredientsByName(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getDevices(okhttp3.RequestBody requestBody, rx.Subscriber subscriber) {
        addSubscription(client.getDevices(requestBody)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * Takes no request input; the only argument is the subscriber that receives the categories
     * after handleResponse.
     */
    @Override
    public void getCookbookCategories(rx.Subscriber subscriber) {
        addSubscription(client.getCookbookCategories()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
