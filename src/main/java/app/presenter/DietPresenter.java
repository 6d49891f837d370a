/*
 * Runs the diet record screen: loading a day's meals, editing or deleting a recorded food, opening
 * the extra-meal screen, and the calendar popup used to pick a day. The selected day lives only in
 * the date label, which holds either the localized today text or a date that the code splits on
 * "-" into year, month and day. getSelectedDate turns that label back into a date for the loaders,
 * and picking a day in the calendar rewrites the label and reloads the records. Every request uses
 * DietSubscriber, so the loading dialog closes on reply and results reach the view only while it
 * is attached.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.diet.AddFoodActivity;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.api.bean.HistoryCaloryBean;
import com.ixrivio.kitchen.api.bean.UnitNutritionBean;
import com.ixrivio.kitchen.util.NetUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.adapter.DietExpandableAdapter;
import app.contract.DietContract;
import app.network.service.DietService;

/**
 * 饮食记录: the day's meals, the calendar to pick a day, and changing a recorded food.
 */
public class DietPresenter extends BasePresenter<DietContract.DietView, DietContract.Model> {
    /** 加餐 */
    private static final int EXTRA_MEAL = 4;

    @Override
    public DietContract.Model createModel() {
        return new DietService();
    }

    /**
     * 某天的记录; dietType 0 = every meal. A given refresh layout shows its animation meanwhile.
     */
    public void loadDietRecords(String date, int dietType, int page, SmartRefreshLayout refresh) {
        // Offline, the method returns before the refresh animation starts.
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        if (refresh != null) {
            // Only the animation plays; the request below fetches the data, and this path opens no
            // loading dialog.
            refresh.autoRefreshAnimationOnly();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        // A dietType of 0 asks for all meals, which is what onDateSelected sends.
        map.put("dietType", dietType);
        map.put("page", page);
        model.getDietRecords(buildJsonBody(map), new DietSubscriber<DietRecordBean>(this, bean -> getView().showDietRecord(bean)));
    }

    public void loadUnitNutrition(int foodId) {
        showLoading();
        // The reply is the UnitNutritionBean that initUnitRadioGroup later turns into unit
        // buttons.
        model.getUnitNutrition(foodId, new DietSubscriber<UnitNutritionBean>(this, bean -> getView().showUnitNutrition(bean)));
    }

    public void updateDietFood(int id, double calory, double carbohydrate, double fat, double protein, double count, String unit) {
        // As with a custom food, count is sent as weight and the energy as calory.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("calory", calory);
        map.put("carbohydrate", carbohydrate);
        map.put("fat", fat);
        map.put("protein", protein);
        map.put("weight", count);
        map.put("unit", unit);
        showLoading();
        model.updateDietFood(buildJsonBody(map), new DietSubscriber<Boolean>(this, ok -> getView().onFoodUpdated(ok)));
    }

    public void deleteDietFood(int id) {
        showLoading();
        // A delete reports through the same onFoodUpdated callback as an update, so the view
        // handles both the same way.
        model.deleteDietFood(id, new DietSubscriber<Boolean>(this, ok -> getView().onFoodUpdated(ok)));
    }

    /**
     * 选中的日期: the date shown, or today while it shows "today".
     */
    public String getSelectedDate(Activity activity, TextView tvDate, String today) {
        String shown = tvDate.getText().toString();
        // An empty label also counts as today, so loading works before any day has been picked.
        return StringUtil.isEmpty(shown) || shown.equals(activity.getString(R.string.words_today)) ? today : shown;
    }

    /**
     * 加餐: opens the food screen for the extra meal of the selected day, with its records so far.
     */
    public void addExtraMeal(Activity activity, List<DietRecordBean.ReturnDtosBean> records, TextView tvDate, String today) {
        Intent intent = new Intent(activity, AddFoodActivity.class);
        // The "id" extra carries the meal type, which is 4 for the extra meal.
        intent.putExtra("id", EXTRA_MEAL);
        intent.putExtra("date", getSelectedDate(activity, tvDate, today));
        if (records != null) {
            // Each extra-meal record overwrites the previous one, so if several match, the last is
            // sent. With none, no record extra is added.
            for (DietRecordBean.ReturnDtosBean record : records) {
                if (record.getDietType() == EXTRA_MEAL) {
                    intent.putExtra("dietRecordBean", record);
                }
            }
        }
        // The screen is started through the view with request code 1, so the result comes back to
        // the view.
        getView().startActivityForResult(intent, 1);
    }

    /**
     * Days up to today can be picked.
     */
    public void initCalendarView(CalendarView calendarView) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        // java.util.Calendar counts months from 0, while the calendar view takes them from 1,
        // hence the +1. Selectable days run from 1 January 2000 to today.
        calendarView.setRange(2000, 1, 1, today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows the selected day's month and marks the days that have records.
     */
    public void loadCalendarData(Activity activity, CalendarView calendarView, TextView tvDate, String today, TextView tvMonth) {
        String[] day = getSelectedDate(activity, tvDate, today).split("-");
        // The calendar jumps to the selected day before the marks arrive. Each part must parse as
        // an int, or parseInt throws.
        calendarView.scrollToCalendar(Integer.parseInt(day[0]), Integer.parseInt(day[1]), Integer.parseInt(day[2]));
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // One page of up to 366 days, enough for a full year of records including a leap year.
        map.put("size", 366);
        model.getHistoryRecords(buildJsonBody(map), new DietSubscriber<List<HistoryCaloryBean>>(this, days -> {
            Map<String, Calendar> marks = new HashMap<>();
            for (HistoryCaloryBean recorded : days) {
                String[] date = recorded.getDietDate().split("-");
                Calendar mark = new Calendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
                // The mark's text is the day's calories, formatted by StringUtil with 0 decimal
                // places.
                mark.setScheme(StringUtil.doubleToStr(recorded.getCalory(), 0));
                mark.setSchemeColor(activity.getResources().getColor(R.color.style_color));
                // Marks are keyed by their own toString, so a day listed twice keeps only its last
                // mark.
                marks.put(mark.toString(), mark);
            }
            calendarView.setSchemeDate(marks);
        }));
    }

    public void showMonth(TextView tvMonth, int year, int month) {
        tvMonth.setText(StringUtil.format(R.string.words_year_month, year, month));
    }

    /**
     * A day tapped in the calendar: it becomes the shown day and its records load.
     */
    public void onDateSelected(Activity activity, boolean isClick, Calendar calendar, TextView tvDate, String today,
                               SmartRefreshLayout refresh, PopupWindow popupWindow) {
        // Selections with isClick false, which are not taps, change nothing.
        if (!isClick) {
            return;
        }
        // Zero-padded with Locale.US, so the digits are ASCII, the string can equal today, and it
        // splits back into three numbers. For example, month 3 and day 7 become 03 and 07.
        String date = String.format(Locale.US, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
        // Today's date is shown as the today text, which getSelectedDate maps back to today.
        tvDate.setText(date.equals(today) ? activity.getString(R.string.words_today) : date);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Loads page 1 with dietType 0, so all meals of the picked day, with the refresh
        // animation.
        loadDietRecords(date, 0, 1, refresh);
    }

    public PopupWindow showDatePopup(Activity activity, View anchor, View contentView) {
        // The popup is focusable and full width, dropped below the anchor, and closes on a touch
        // outside it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    public void expandGroups(DietExpandableAdapter adapter, ExpandableListView listView) {
        // Every group the adapter has is expanded, so none starts collapsed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * The food's units as buttons (id = index in getUntis), the recorded unit checked.
     */
    public void initUnitRadioGroup(Activity activity, UnitNutritionBean bean, RadioGroup radioGroup,
                                   DietRecordBean.ReturnDtosBean.FoodListBean food) {
        addUnitButtons(activity, bean, radioGroup, food.getUnit());
    }

    static void addUnitButtons(Activity activity, UnitNutritionBean bean, RadioGroup radioGroup, String checkedUnit) {
        // Clearing first stops buttons from piling up when this runs again for another food.
        radioGroup.removeAllViews();
        for (int i = 0; i < bean.getUntis().size(); i++) {
            RadioButton button = new RadioButton(activity);
            // The button id is the list index, so the checked id picks the unit straight from
            // getUntis, counting from 0.
            button.setId(i);
            button.setText(bean.getUntis().get(i).getUnit());
            // These padding values are pixels, not dp.
            button.setPadding(16, 8, 16, 8);
            radioGroup.addView(button);
            if (bean.getUntis().get(i).getUnit().equals(checkedUnit)) {
                // Checked only after the button is added, so the group can find it by id. With no
                // matching unit none is checked, and if several match, the last one stays checked.
                radioGroup.check(i);
            }
        }
    }
}
