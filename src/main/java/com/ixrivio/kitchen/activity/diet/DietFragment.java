/*
 * Shows one day's diet as an expandable list of meals with their food entries, with the day's
 * suggested and remaining calories above it. From here the user can change the day, add food to a
 * meal, or edit and delete a recorded food. Loading, date handling and server calls go through
 * DietPresenter, and the results come back through the DietView callbacks showDietRecord,
 * showUnitNutrition and onFoodUpdated, which redraw the list or build the food dialog. Tapping a
 * food opens a bottom-sheet dialog whose quantity keypad, unit buttons and confirm button all read
 * the shared unitCalory and unitWeight fields, so bindFoodDialog must set them before any of those
 * handlers run. The day is reloaded after pull-to-refresh, an EventBus refresh event, a result
 * from the add-food screen and an update reply, each time using the date the presenter derives
 * from tvDate and currentDate.
 */
package com.ixrivio.kitchen.activity.diet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.api.bean.RefreshEvent;
import com.ixrivio.kitchen.api.bean.UnitNutritionBean;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.LoginUtil;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.SharePreferenceUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.DietExpandableAdapter;
import app.adapter.StringAdapter;
import app.contract.DietContract;
import app.presenter.DietPresenter;
import app.ui.base.BaseMvpFragment;
import com.ixrivio.kitchen.util.FoodUnitListener;
import com.ixrivio.kitchen.util.NutritionCalculator;

@SuppressLint("NonConstantResourceId")
public class DietFragment extends BaseMvpFragment<DietPresenter> implements DietContract.DietView, OnRefreshListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, CalendarView.OnCalendarSelectListener {
    private final int defaultType = 1;
    @BindView(R.id.expandableListView)
    public ExpandableListView expandableListView;
    /**
     * Today's date as formatted by StringUtil.dateToString, reset in initData and onResume; it is
     * passed with tvDate to the presenter whenever a date is needed.
     */
    private String currentDate;
    /**
     * Date-picker popup returned by the presenter in showDatePicker and handed on to
     * onDateSelected; it stays null until the picker has been opened once.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    /**
     * Meal groups from the latest showDietRecord; the list's group and child positions index into
     * it, and openAddFood and the extra-meal action read it. It is null until the first load
     * completes.
     */
    private List<DietRecordBean.ReturnDtosBean> dietRecords;
    /**
     * Placeholder shown by the list when the loaded day has no meal groups.
     */
    private View emptyView;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_suggest)
    public TextView tvSuggest;
    @BindView(R.id.tv_can)
    public TextView tvCan;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Calories and weight of the unit currently chosen in the food dialog. bindFoodDialog and
     * applyUnit set them, and refreshUnitValues and submitIntake read them. For a type 2 food they
     * hold the entry's total calories and weight.
     */
    private double unitCalory;
    private double unitWeight;
    /**
     * Food entry last tapped; kept in a field so showUnitNutrition, which runs later when the
     * presenter answers, can bind the dialog to it.
     */
    private DietRecordBean.ReturnDtosBean.FoodListBean selectedFood;
    /**
     * Description of the tapped food's meal group, used in the dialog title.
     */
    private String dietTypeDesc;

    public static DietFragment newInstance() {
        return new DietFragment();
    }

    /**
     * The isRegistered check makes repeated calls harmless, since EventBus throws when the same
     * subscriber is registered twice.
     */
    private void subscribeRefreshEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initViews() {
        tvDate.setText(getString(R.string.words_today));

        subscribeRefreshEvent();
        refresh.setOnRefreshListener(this);
        // Only pull-to-refresh is used on this screen; loading more is turned off.
        refresh.setEnableLoadMore(false);
        //emptyView
        emptyView = View.inflate(requireActivity(), R.layout.diet_empty, null);
        // The empty view is sized to fill the list's parent and added beside the list;
        // showDietRecord later passes it to setEmptyView so it appears only while the adapter has
        // no groups.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) expandableListView.getParent()).addView(emptyView);
    }

    public void unregisterRefreshEvent() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initViews, so refresh events stop
        // reaching a fragment whose views are gone.
        unregisterRefreshEvent();
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Records are loaded only when a non-empty token is stored in preferences; otherwise the
        // list keeps whatever it already shows.
        if (!StringUtil.isEmpty(SharePreferenceUtil.getString("token"))) {
            currentDate = StringUtil.dateToString(new Date());//刷新当前的currentDate
            // currentDate is refreshed first, so the presenter derives the selected date from the
            // tvDate label and today's value.
            presenter.loadDietRecords(presenter.getSelectedDate(requireActivity(), tvDate, currentDate), 0, 1, refresh);
        }
    }

    /**
     * Delivered on the main thread. Event types 0 and 2 reload the day and every other type is
     * ignored; the reload is skipped while presenter is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        switch (event.type) {
            case 2:
            case 0:
                if (presenter != null)
                    initData();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diet;
    }

    /**
     * 日历改变显示时间
     */
    private void onMonthChanged(TextView tv_date, int year, int month) {
        presenter.showMonth(tv_date, year, month);
    }


    /**
     * Every action first passes LoginUtil.checkLogin. Breakfast, lunch and dinner open the
     * add-food screen with meal types 1, 2 and 3, while the extra-meal button passes the loaded
     * records to the presenter instead.
     */
    @OnClick({R.id.tv_date, R.id.iv_record, R.id.tv_breakfast, R.id.tv_lunch, R.id.tv_dinner, R.id.tv_extra_meal})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                if (LoginUtil.checkLogin(getActivity())) {
                    openActivity(HistoryRecordActivity.class);
                }
                break;
            case R.id.tv_date:
                if (LoginUtil.checkLogin(getActivity())) {
                    showDatePicker(view);
                }
                break;
            case R.id.tv_breakfast:
                if (LoginUtil.checkLogin(getActivity())) {
                    openAddFood(AddFoodActivity.class, 1);
                }
                break;
            case R.id.tv_lunch:
                if (LoginUtil.checkLogin(getActivity())) {
                    openAddFood(AddFoodActivity.class, 2);
                }
                break;
            case R.id.tv_dinner:
                if (LoginUtil.checkLogin(getActivity())) {
                    openAddFood(AddFoodActivity.class, 3);
                }
                break;
            case R.id.tv_extra_meal:
                if (LoginUtil.checkLogin(getActivity())) {
                    presenter.addExtraMeal(requireActivity(), dietRecords, tvDate, currentDate);
                }
                break;
            default:
                break;
        }
    }

    private static void dismissDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Used by the popup's left arrow to page the calendar one month back; scrollToNextMonth does
     * the same forward for the right arrow.
     */
    private static void scrollToPrevMonth(CalendarView calendarView, View v) {
        calendarView.scrollToPre();
    }

    private static void scrollToNextMonth(CalendarView calendarView, View v) {
        calendarView.scrollToNext();
    }

    /**
     * 日历选择某天
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        presenter.onDateSelected(requireActivity(), isClick, calendar, tvDate, currentDate, refresh, popupWindow);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * 日历控件,用popwindow方式显示
     */
    private void showDatePicker(View buttonParent) {
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.pop_date, null);
        CalendarView calendarView = contentView.findViewById(R.id.calendarView);
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        ImageView iv_next = contentView.findViewById(R.id.iv_next);
        TextView tv_date = contentView.findViewById(R.id.tv_date);
        calendarView.setOnCalendarSelectListener(this);//日历选择change事件
        calendarView.setOnMonthChangeListener((year, month) -> onMonthChanged(tv_date, year, month));//日历控件的显示日历change事件
        presenter.initCalendarView(calendarView);
        iv_back.setOnClickListener(v -> scrollToPrevMonth(calendarView, v));//切换上月
        iv_next.setOnClickListener(v -> scrollToNextMonth(calendarView, v));//切换下月
        presenter.loadCalendarData(requireActivity(), calendarView, tvDate, currentDate, tv_date);
        popupWindow = presenter.showDatePopup(requireActivity(), buttonParent, contentView);
    }

    /**
     * 启动添加食物的界面
     */
    private void openAddFood(Class<?> clazz, int dietType) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("id", dietType);
        intent.putExtra("date", presenter.getSelectedDate(requireActivity(), tvDate, currentDate));//选中时间
        if (dietRecords != null) {
            for (int j = 0; j < dietRecords.size(); j++) {
                if (dietRecords.get(j).getDietType() == dietType) {
                    intent.putExtra("dietRecordBean", dietRecords.get(j));//没有的话，就不传入
                }
            }
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public DietPresenter createPresenter() {
        return new DietPresenter();
    }

    /**
     * Creates a new adapter on every load instead of updating the old one, so the listeners and
     * empty view are re-attached and the presenter re-expands the groups each time. The refresh
     * indicator is finished first, using page 1.
     */
    @Override
    public void showDietRecord(DietRecordBean bean) {
        RefreshUtil.setRefreshLoadMoreFinish(bean.getReturnDtos(), 1, refresh);
        tvSuggest.setText(StringUtil.doubleToStr(bean.getColoryAdvice(), 1));
        tvCan.setText(StringUtil.doubleToStr(bean.getColoryRemainder(), 1));//剩余可摄入量
        dietRecords = bean.getReturnDtos();
        DietExpandableAdapter dietAdapter = new DietExpandableAdapter(requireActivity(), dietRecords);
        expandableListView.setAdapter(dietAdapter);
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setEmptyView(emptyView);
        presenter.expandGroups(dietAdapter, expandableListView);
    }

    @Override
    public void showUnitNutrition(UnitNutritionBean bean) {
        bottomSheetDialog = new BottomSheetDialog(requireActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.add_food_dialog, null);
        bindFoodDialog(bottomSheetDialog, contentView, selectedFood, bean);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();
    }

    /**
     * 关闭弹窗并刷新页面
     */
    @Override
    public void onFoodUpdated(Boolean isSuccess) {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        presenter.loadDietRecords(presenter.getSelectedDate(requireActivity(), tvDate, currentDate), 0, 1, refresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadDietRecords(presenter.getSelectedDate(requireActivity(), tvDate, currentDate), 0, 1, null);
    }

    /**
     * 点击子项，如果是数字食物就弹窗，
     * 否则先获取单位营养数据再弹窗
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        selectedFood = dietRecords.get(groupPosition).getFoodList().get(childPosition);
        dietTypeDesc = dietRecords.get(groupPosition).getDietTypeDesc();
        if (selectedFood.getFoodType() == 2) {
            bottomSheetDialog = new BottomSheetDialog(requireActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.add_food_dialog, null);
            bindFoodDialog(bottomSheetDialog, contentView, selectedFood, null);
            bottomSheetDialog.setContentView(contentView);
            bottomSheetDialog.show();
        } else {
            //标准食物
            presenter.loadUnitNutrition(selectedFood.getFoodId());
        }
        return false;
    }

    /**
     * 点击组，跳到分析页面
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        DietRecordBean.ReturnDtosBean bean = dietRecords.get(groupPosition);
        Intent analyzeIntent = new Intent(getActivity(), DietAnalyzeActivity.class);
        analyzeIntent.putExtra("bean", bean);
        startActivity(analyzeIntent);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            presenter.loadDietRecords(presenter.getSelectedDate(requireActivity(), tvDate, currentDate), 0, 1, refresh);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentDate = StringUtil.dateToString(new Date());
    }

    /**
     * 绑定dialog的界面
     */
    private void bindFoodDialog(BottomSheetDialog bottomSheetDialog, View contentView, DietRecordBean.ReturnDtosBean.FoodListBean foodBean, UnitNutritionBean known) {
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        ImageView iv_image = contentView.findViewById(R.id.image);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        TextView tv_calories = contentView.findViewById(R.id.tv_calories);
        TextView tv_calories_unit = contentView.findViewById(R.id.tv_calories_unit);
        TextView tv_cal = contentView.findViewById(R.id.tv_cal);
        TextView tv_weigh = contentView.findViewById(R.id.tv_weigh);
        TextView tv_count = contentView.findViewById(R.id.tv_count);
        TextView tv_count_unit = contentView.findViewById(R.id.tv_count_unit);
        TextView tv_unit = contentView.findViewById(R.id.tv_unit);
        RadioGroup radioGroup = contentView.findViewById(R.id.radioGroup);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        // The delete action is always visible because this dialog edits an entry that already
        // exists.
        tv_delete.setVisibility(View.VISIBLE);
        tv_title.setText(String.format(Locale.getDefault(), "%s/%s", foodBean.getDietDate(), dietTypeDesc));
        GlideUtil.setPicture(requireActivity(), foodBean.getThumbImageUrl(), iv_image);
        tv_name.setText(foodBean.getName());
        tv_count.setText(String.valueOf(foodBean.getWeight()));
        tv_cal.setText(String.valueOf(foodBean.getCalory()));
        tv_unit.setText(foodBean.getUnit());
        if (foodBean.getFoodType() == 2) {
            //数字食物
            tv_calories.setText(StringUtil.doubleToStr(foodBean.getCalory() / foodBean.getWeight(), 1));
            tv_calories_unit.setText(String.format(Locale.getDefault(), getString(R.string.words_kcal_s), foodBean.getUnit()));
            tv_count_unit.setText(foodBean.getUnit());
            tv_weigh.setText(String.valueOf(foodBean.getWeight()));
            unitCalory = foodBean.getCalory();
            unitWeight = foodBean.getWeight();
        } else {
            //标准食物
            presenter.initUnitRadioGroup(requireActivity(), known, radioGroup, foodBean);
            tv_calories.setText(String.valueOf(known.getCalory()));
            tv_count_unit.setText(getString(R.string.words_g));
            for (int i = 0; i < known.getUntis().size(); i++) {
                if (foodBean.getUnit().equals(known.getUntis().get(i).getUnit())) {
                    // A gram unit shows the weight as stored; any other unit multiplies it by that
                    // unit's weight, e.g. 2 of a 50 g unit shows 100.
                    if (foodBean.getUnit().equals(getString(R.string.words_g))) {
                        //单位是g,那么总重量 = 重量
                        tv_weigh.setText(String.valueOf(foodBean.getWeight()));
                    } else {
                        //总重量 = 重量*该单位的重量
                        tv_weigh.setText(String.valueOf(foodBean.getWeight() * known.getUntis().get(i).getWeight()));
                    }
                    unitCalory = known.getUntis().get(i).getCalory();
                    unitWeight = known.getUntis().get(i).getWeight();
                }
            }
        }

        tv_ok.setOnClickListener(v -> onConfirmClick(foodBean, known, tv_count, tv_cal, tv_unit, v));
        tv_cancel.setOnClickListener(v -> dismissDialog(bottomSheetDialog, v));
        tv_delete.setOnClickListener(v -> deleteFood(foodBean, v));

        // The keypad is a three-column grid of the number_list strings; each tap is handled by
        // FoodUnitListener, which receives this fragment and the dialog's text fields.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));// 设置布局
        StringAdapter foodUnitAdapter = new StringAdapter(R.layout.item_number, Arrays.asList(getResources().getStringArray(R.array.number_list)));
        recyclerView.setAdapter(foodUnitAdapter);
        foodUnitAdapter.setOnItemClickListener(new FoodUnitListener(this, foodBean, tv_count, tv_cal, tv_weigh, tv_unit));
        // Radio button ids are used directly as indexes into known's unit list, so
        // initUnitRadioGroup must number the buttons 0, 1, 2 and so on.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onUnitChecked(foodBean, known, tv_count, tv_cal, tv_weigh, tv_unit, group, checkedId));
    }

    /**
     * Static entry point that lets a listener outside this class reach the private onUnitSelected
     * of a given fragment; of the extra arguments, only position is used downstream to pick the
     * pressed key.
     */
    public static void forwardUnitSelected(DietFragment fragment, DietRecordBean.ReturnDtosBean.FoodListBean foodBean, TextView tv_count, TextView tv_cal, TextView tv_weigh, TextView tv_unit, BaseQuickAdapter adapter, View view, int position) {
        fragment.onUnitSelected(foodBean, tv_count, tv_cal, tv_weigh, tv_unit, adapter, view, position);
    }

    private void onUnitSelected(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, TextView tv_count, TextView tv_cal, TextView tv_weigh, TextView tv_unit, BaseQuickAdapter adapter, View view, int position) {
        refreshUnitValues(foodBean, tv_count, tv_cal, tv_weigh, tv_unit, position);
    }

    private void onUnitChecked(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, UnitNutritionBean known, TextView tv_count, TextView tv_cal, TextView tv_weigh, TextView tv_unit, RadioGroup group, int checkedId) {
        applyUnit(foodBean, known, tv_count, tv_cal, tv_weigh, tv_unit, checkedId);
    }

    private void onConfirmClick(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, UnitNutritionBean known, TextView tv_count, TextView tv_cal, TextView tv_unit, View v) {
        submitIntake(foodBean, known, tv_count, tv_cal, tv_unit);
    }

    private void deleteFood(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, View v) {
        presenter.deleteDietFood(foodBean.getId());
    }

    /**
     * Applies the pressed key at position to the quantity text through inputNumber, then
     * recomputes calories and total weight from the current unitCalory and unitWeight.
     */
    private void refreshUnitValues(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, TextView tv_count, TextView tv_cal, TextView tv_weigh, TextView tv_unit, int position) {
        String count = tv_count.getText().toString();
        NutritionCalculator.inputNumber(requireActivity(), tv_count, count, position);
        NutritionCalculator.refreshCalories(unitCalory, tv_count, tv_cal, tv_weigh, tv_unit, unitWeight, foodBean.getFoodType());
    }

    /**
     * Switching unit replaces the base calorie and weight values, and the shown calories and
     * weight are recomputed at once for the current quantity.
     */
    private void applyUnit(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, UnitNutritionBean known, TextView tv_count, TextView tv_cal, TextView tv_weigh, TextView tv_unit, int checkedId) {
        tv_unit.setText(known.getUntis().get(checkedId).getUnit());
        unitCalory = known.getUntis().get(checkedId).getCalory();
        unitWeight = known.getUntis().get(checkedId).getWeight();
        NutritionCalculator.refreshCalories(unitCalory, tv_count, tv_cal, tv_weigh, tv_unit, unitWeight, foodBean.getFoodType());
    }

    /**
     * Rejects an empty or zero quantity with a toast. Calories are taken as already shown in the
     * calorie field. Carbohydrate, fat and protein are computed for the quantity with the current
     * unitWeight. Type 2 foods use the entry's own nutrient values, while standard foods use the
     * unit nutrition through calcGramNutrient for grams or calcUnitNutrient for any other unit.
     */
    private void submitIntake(DietRecordBean.ReturnDtosBean.FoodListBean foodBean, UnitNutritionBean unitNutrition, TextView tv_count, TextView tv_calories, TextView tv_unit) {
        String count = tv_count.getText().toString();
        if (StringUtil.isEmpty(count) || Double.parseDouble(count) == 0) {
            Toast.makeText(requireActivity(), R.string.words_input_count_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        // A trailing dot is completed before the final parse, e.g. "2." becomes "2.0".
        if (count.endsWith(".")) {
            count += "0";
        }

        double calories = Double.parseDouble(tv_calories.getText().toString());
        double carbohydrate;
        double fat;
        double protein;
        if (foodBean.getFoodType() == 2) {
            carbohydrate = NutritionCalculator.calcDigitalNutrient(tv_count, foodBean.getCarbohydrate(), unitWeight);
            fat = NutritionCalculator.calcDigitalNutrient(tv_count, foodBean.getFat(), unitWeight);
            protein = NutritionCalculator.calcDigitalNutrient(tv_count, foodBean.getProtein(), unitWeight);
        } else {
            if (tv_unit.getText().toString().equals(getString(R.string.words_g))) {
                //克数
                carbohydrate = NutritionCalculator.calcGramNutrient(tv_count, unitNutrition.getCarbohydrate(), unitWeight);
                fat = NutritionCalculator.calcGramNutrient(tv_count, unitNutrition.getFat(), unitWeight);
                protein = NutritionCalculator.calcGramNutrient(tv_count, unitNutrition.getProtein(), unitWeight);
            } else {
                //其他单位
                carbohydrate = NutritionCalculator.calcUnitNutrient(tv_count, unitNutrition.getCarbohydrate(), unitWeight);
                fat = NutritionCalculator.calcUnitNutrient(tv_count, unitNutrition.getFat(), unitWeight);
                protein = NutritionCalculator.calcUnitNutrient(tv_count, unitNutrition.getProtein(), unitWeight);
            }
        }
        // Sends the entry id, the computed nutrients, the quantity and the unit label;
        // onFoodUpdated is where the dialog is closed and the day reloaded.
        presenter.updateDietFood(foodBean.getId(), calories, carbohydrate, fat, protein, Double.parseDouble(count), tv_unit.getText().toString());
    }

}
