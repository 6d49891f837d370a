/*
 * Implements the models of five diet screens in one class, so each request method is a single line
 * that hands client's Retrofit observable to send. send applies the shared pipeline: it subscribes
 * on the io scheduler, observes on the main thread, and unwraps the BaseResponse into its data or
 * an ApiException. It then subscribes the caller's subscriber. The resulting subscription goes to
 * the inherited addSubscription, which keeps it with the model's other subscriptions.
 */
package app.network.service;

import app.contract.AddFoodContract;
import app.contract.CustomizeFoodContract;
import app.contract.DietAnalyzeContract;
import app.contract.DietContract;
import app.contract.HistoryRecordContract;
import app.net.core.RxUtils;
import com.ixrivio.kitchen.api.bean.BaseResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;

/**
 * Diet diary model: the requests of the diet screens (day records, foods, custom foods, history,
 * meal recommendations).
 */
public class DietService extends BaseService implements DietContract.Model, AddFoodContract.Model,
        CustomizeFoodContract.Model, DietAnalyzeContract.Model, HistoryRecordContract.Model {

    /**
     * The raw Subscriber is subscribed to an Observable of T, so the caller's subscriber must
     * expect the reply's data type; a mismatch shows up only as a ClassCastException when the data
     * is delivered.
     */
    @SuppressWarnings("unchecked")
    private <T> void send(Observable<BaseResponse<T>> request, Subscriber subscriber) {
        // applySchedulers comes before handleResponse, so the request runs on io while storing the
        // token and unwrapping the reply happen on the main thread.
        addSubscription(request
                .compose(RxUtils.<BaseResponse<T>>applySchedulers())
                .compose(RxUtils.<T>handleResponse())
                .subscribe(subscriber));
    }

    @Override
    public void getDietRecords(RequestBody body, Subscriber subscriber) {
        send(client.getDietRecords(body), subscriber);
    }

    @Override
    public void getUnitNutrition(int foodId, Subscriber subscriber) {
        send(client.getUnitNutrition(foodId), subscriber);
    }

    @Override
    public void updateDietFood(RequestBody body, Subscriber subscriber) {
        send(client.updateDietFood(body), subscriber);
    }

    @Override
    public void deleteDietFood(int id, Subscriber subscriber) {
        send(client.deleteDietFood(id), subscriber);
    }

    @Override
    public void getHistoryRecords(RequestBody body, Subscriber subscriber) {
        send(client.getHistoryRecords(body), subscriber);
    }

    @Override
    public void getDietFoods(RequestBody body, Subscriber subscriber) {
        send(client.getDietFoods(body), subscriber);
    }

    @Override
    public void deleteCustomFood(int id, Subscriber subscriber) {
        send(client.deleteCustomFood(id), subscriber);
    }

    @Override
    public void saveDietRecords(RequestBody body, Subscriber subscriber) {
        send(client.saveDietRecords(body), subscriber);
    }

    @Override
    public void uploadFile(RequestBody body, MultipartBody.Part file, Subscriber subscriber) {
        send(client.uploadFile(body, file), subscriber);
    }

    @Override
    public void addCustomFood(RequestBody body, Subscriber subscriber) {
        send(client.addCustomFood(body), subscriber);
    }

    @Override
    public void getCookbookCategories(Subscriber subscriber) {
        send(client.getCookbookCategories(), subscriber);
    }

    @Override
    public void searchCookbooksByType(RequestBody body, Subscriber subscriber) {
        send(client.searchCookbooksByType(body), subscriber);
    }
}
