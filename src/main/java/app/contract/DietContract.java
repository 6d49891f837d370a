package app.contract;

import android.content.Intent;

import app.network.service.SubscriptionHolder;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.api.bean.UnitNutritionBean;
import okhttp3.RequestBody;

/**
 * 饮食记录 (DietFragment): the day's meals, a food's unit nutrition, changing or deleting a
 * recorded food.
 */
public class DietContract {

    public interface DietView extends BaseView {
        void showDietRecord(DietRecordBean bean);

        void showUnitNutrition(UnitNutritionBean bean);

        void onFoodUpdated(Boolean isSuccess);

        /** The fragment starts the meal screen itself, so the result comes back to it. */
        void startActivityForResult(Intent intent, int requestCode);
    }

    public interface Model extends SubscriptionHolder {
        void getDietRecords(RequestBody body, rx.Subscriber subscriber);

        void getUnitNutrition(int foodId, rx.Subscriber subscriber);

        void updateDietFood(RequestBody body, rx.Subscriber subscriber);

        void deleteDietFood(int id, rx.Subscriber subscriber);

        void getHistoryRecords(RequestBody body, rx.Subscriber subscriber);
    }
}
