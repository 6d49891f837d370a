/*
 * Implements the ranking, ranked-list and food-search models in one class. Each method takes
 * client's Retrofit observable and moves the request to the io scheduler and delivery to the main
 * thread. handleResponse unwraps the BaseResponse into its data or an ApiException. The raw
 * subscriber is then subscribed, and the subscription is registered through the inherited
 * addSubscription.
 */
package app.network.service;

import app.contract.FoodRankingContract;
import app.contract.RankListContract;
import app.contract.SearchFoodContract;
import app.net.core.RxUtils;

/**
 * Food ranking and food search model: ranking groups, a ranking's foods, the food-search history and
 * the paged food search.
 */
public class FoodRankService extends BaseService implements FoodRankingContract.Model, RankListContract.Model, SearchFoodContract.Model {
    @Override
    public void getFoodRankings(rx.Subscriber subscriber) {
        // The transformers' types are only inferred and the subscriber is raw, so nothing checks
        // the subscriber against the data type; a wrong subscriber fails only when the data
        // arrives.
        addSubscription(client.getFoodRankings()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getFoodRankList(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.getFoodRankList(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getFoodSearchHistory(rx.Subscriber subscriber) {
        addSubscription(client.getFoodSearchHistory()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void clearFoodSearchHistory(rx.Subscriber subscriber) {
        addSubscription(client.clearFoodSearchHistory()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void searchFoodPage(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.searchFoodPage(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }

    /**
     * The caller builds the nutrients query body; this method adds no fields to it.
     */
    @Override
    public void getFoodNutrients(okhttp3.RequestBody body, rx.Subscriber subscriber) {
        addSubscription(client.getFoodNutrients(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResponse())
                .subscribe(subscriber));
    }
}
