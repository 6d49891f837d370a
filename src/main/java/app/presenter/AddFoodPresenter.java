/*
 * Drives the add-food screen between its view and DietService. Network calls build a JSON body or
 * pass an id, and each hands the model a DietSubscriber whose lambda forwards the data to one view
 * callback. The picked records live in a list the activity owns and passes in. initRecords seeds
 * it from the meal already recorded, createRecord builds new entries, showEditRecords removes
 * entries, and saveRecords sends the whole list. The count badge is refreshed through
 * updateRecordCount after each change to the list.
 */
package app.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.api.bean.SaveRecordBean;
import com.ixrivio.kitchen.api.bean.UnitNutritionBean;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.NetUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contract.AddFoodContract;
import app.dialog.DeleteDialog;
import app.network.service.DietService;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加食物: foods to pick from, the picked records of the meal, and saving them.
 */
public class AddFoodPresenter extends BasePresenter<AddFoodContract.AddFoodView, AddFoodContract.Model> {

    @Override
    public AddFoodContract.Model createModel() {
        return new DietService();
    }

    /**
     * 食物列表 listType: 0 常见, 1 自定义, 2 收藏; keyword may be empty. A given refresh layout
     * shows its animation meanwhile.
     */
    public void getIngredient(String keyword, int page, int listType, SmartRefreshLayout refresh) {
        // Without a network only the error is shown: no request is sent and no refresh animation
        // starts.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        // Plays only the animation, without triggering the layout's refresh listener, which would
        // request again.
        if (refresh != null) {
            refresh.autoRefreshAnimationOnly();
        }
        Map<String, Object> map = new HashMap<>();
        // A null keyword is sent as an empty name, so every request carries a name field.
        map.put("name", keyword == null ? "" : keyword);
        map.put("page", page);
        // The page size is the app-wide AppConstants.SIZE; page is passed through as the caller
        // counts it.
        map.put("size", AppConstants.SIZE);
        map.put("listType", listType);
        // The list reaches showIngredientList through DietSubscriber; unlike the single-item
        // calls, no loading state is shown here.
        model.getDietFoods(buildJsonBody(map), new DietSubscriber<List<IngredientChildBean>>(this, list -> getView().showIngredientList(list)));
    }

    public void getUnitNutrition(int foodId) {
        // Loading is shown before the request; the bean then goes to showUnitNutrition.
        showLoading();
        model.getUnitNutrition(foodId, new DietSubscriber<UnitNutritionBean>(this, bean -> getView().showUnitNutrition(bean)));
    }

    /**
     * 删除自定义食物, after the user confirms.
     */
    public void deleteIngredient(Activity activity, IngredientChildBean item) {
        DeleteDialog dialog = new DeleteDialog();
        dialog.setContent(activity.getString(R.string.words_delete_food));
        // The request is sent only from the confirm listener, so closing the dialog any other way
        // deletes nothing.
        dialog.setConfirmListener(() -> model.deleteCustomFood(item.getId(),
                new DietSubscriber<Boolean>(this, ok -> getView().onDeleted(ok))));
        // The cast requires the caller to pass a FragmentActivity, or it throws
        // ClassCastException.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "");
    }

    /**
     * 保存: the records become the meal's records of that day.
     */
    public void saveRecords(List<SaveRecordBean.ListBean> records, SaveRecordBean saveRecord, String date, int dietType) {
        // The caller's SaveRecordBean is changed in place: its date, meal type and list are
        // overwritten before serialisation.
        saveRecord.setDate(date);
        saveRecord.setDietType(dietType);
        saveRecord.setList(records);
        showLoading();
        // A new Gson serialises the bean, so the JSON field names follow the bean's fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(saveRecord));
        model.saveDietRecords(body, new DietSubscriber<Boolean>(this, ok -> getView().onSaved(ok)));
    }

    /**
     * The meal's records so far, so that saving keeps them.
     */
    public void initRecords(DietRecordBean.ReturnDtosBean meal, List<SaveRecordBean.ListBean> records, ImageView ivEdit, TextView tvNumber) {
        // A null meal or a null food list adds nothing, and the badge is still refreshed.
        if (meal != null && meal.getFoodList() != null) {
            for (DietRecordBean.ReturnDtosBean.FoodListBean food : meal.getFoodList()) {
                // Each recorded food is copied field by field into a save record, so the existing
                // foods are sent again along with new ones when the meal is saved.
                SaveRecordBean.ListBean record = new SaveRecordBean.ListBean();
                record.setFoodId(food.getFoodId());
                record.setFoodType(food.getFoodType());
                record.setName(food.getName());
                record.setThumbImageUrl(food.getThumbImageUrl());
                record.setUnit(food.getUnit());
                record.setWeight(food.getWeight());
                record.setCalory(food.getCalory());
                record.setFat(food.getFat());
                record.setProtein(food.getProtein());
                record.setCarbohydrate(food.getCarbohydrate());
                // Records are appended, so seeding the same list twice holds every food twice.
                records.add(record);
            }
        }
        updateRecordCount(records, ivEdit, tvNumber);
    }

    public String getTitleText(int dietType) {
        return getTypeName(dietType);
    }

    /**
     * 早餐, 午餐, 晚餐, 加餐 for 1..4.
     */
    public String getTypeName(int dietType) {
        String[] names = MyApplication.getInstance().getResources().getStringArray(R.array.diet_types);
        // dietType 1 maps to names[0] and 2 to names[1]; 0, a negative value or a value past the
        // array's length gives the empty string.
        return dietType >= 1 && dietType <= names.length ? names[dietType - 1] : "";
    }

    public void initUnitRadioGroup(Activity activity, UnitNutritionBean bean, RadioGroup radioGroup) {
        // Passes the first unit's name as the last argument, so the bean's unit list must not be
        // empty or get(0) throws IndexOutOfBoundsException.
        DietPresenter.addUnitButtons(activity, bean, radioGroup, bean.getUntis().get(0).getUnit());
    }

    public SaveRecordBean.ListBean createRecord(IngredientChildBean item, TextView unitTv, double calories, double fat,
                                                double protein, double carbohydrate, String count, List<SaveRecordBean.ListBean> records) {
        SaveRecordBean.ListBean record = new SaveRecordBean.ListBean();
        record.setFoodId(item.getId());
        record.setFoodType(item.getFoodType());
        record.setName(item.getName());
        record.setThumbImageUrl(item.getThumbImageUrl());
        // The unit is read from the TextView as displayed, so that view must hold the chosen
        // unit's text.
        record.setUnit(unitTv.getText().toString());
        // count must parse as a double: "1.5" gives 1.5, while an empty or non-numeric string
        // throws NumberFormatException.
        record.setWeight(Double.parseDouble(count));
        // The nutrient values are stored as given; this method does not scale them by the count.
        record.setCalory(calories);
        record.setFat(fat);
        record.setProtein(protein);
        record.setCarbohydrate(carbohydrate);
        return record;
    }

    public void updateRecordCount(List<SaveRecordBean.ListBean> records, ImageView ivEdit, TextView tvNumber) {
        // The badge shows the list size and turns invisible, keeping its space, once no record is
        // left.
        tvNumber.setText(String.valueOf(records.size()));
        tvNumber.setVisibility(records.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 已选的食物: tapping one removes it.
     */
    public void showEditRecords(Activity activity, List<SaveRecordBean.ListBean> records, ImageView ivEdit, TextView tvNumber, int dietType) {
        // Each entry is the name, a space, the weight through doubleToStr with 1, then the unit,
        // in the same order as records.
        String[] names = new String[records.size()];
        for (int i = 0; i < records.size(); i++) {
            SaveRecordBean.ListBean record = records.get(i);
            names[i] = record.getName() + " " + StringUtil.doubleToStr(record.getWeight(), 1) + record.getUnit();
        }
        new AlertDialog.Builder(activity)
                .setTitle(getTypeName(dietType))
                .setItems(names, (dialog, which) -> {
                    // Removes the entry from the activity's list, the same list a later save
                    // sends, then refreshes the badge; the dialog closes on a tap, so an old index
                    // is never reused.
                    records.remove(which);
                    updateRecordCount(records, ivEdit, tvNumber);
                })
                .show();
    }
}
