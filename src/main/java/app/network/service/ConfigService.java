package app.network.service;

import app.contract.IngredientContract;
import app.net.core.RxUtils;

/**
 * Ingredient model with seven calls. They all land in one subscription container, so a single
 * unsubscribe releases every pending request.
 */
public class ConfigService extends BaseService implements IngredientContract.Model {
    @Override
    public void getFoodNutrients(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getFoodNutrients(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * Collection calls take only an id and use the same client calls as ContentService.
     */
    @Override
    public void cancelCollect(int id, i.n subscriber) {
        addSubscription(client.cancelCollect(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void checkCollected(int id, i.n subscriber) {
        addSubscription(client.checkCollected(id)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void getHotCookbooks(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getHotCookbooks(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    @Override
    public void searchIngredientsByName(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.searchIngredientsByName(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * getDevices is shared with CommentService.
     */
    @Override
    public void getDevices(f.d0 requestBody, i.n subscriber) {
        addSubscription(client.getDevices(requestBody)
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }

    /**
     * This takes no body, unlike getHotCookbooks and the other list calls here.
     */
    @Override
    public void getCookbookCategories(i.n subscriber) {
        addSubscription(client.getCookbookCategories()
                .t0(RxUtils.applySchedulers())
                .t0(RxUtils.handleResponse())
                .r5(subscriber));
    }
}
