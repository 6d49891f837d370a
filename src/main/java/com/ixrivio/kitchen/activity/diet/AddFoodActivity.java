/*
 * Lets the user pick foods from a paged, searchable list of common, custom or favorite items,
 * choose an amount in a bottom-sheet dialog, and collect the choices in recordList before saving
 * them for a date and meal record. Each list load goes through presenter.getIngredient with
 * pageNum, listType and searchKeyword. Results come back in showIngredientList and are appended to
 * foodList, which the adapter displays. Tapping a custom food opens the dialog at once; any other
 * food first fetches unit nutrition, and the dialog opens in showUnitNutrition. The dialog shares
 * currentCalory and currentWeight with its callbacks: the chosen unit sets them, and calories and
 * nutrients are derived from them.
 */
package com.ixrivio.kitchen.activity.diet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.api.bean.SaveRecordBean;
import com.ixrivio.kitchen.api.bean.UnitNutritionBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.RefreshUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.IngredientChildAdapter;
import app.adapter.StringAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.presenter.AddFoodPresenter;
import app.contract.AddFoodContract;
import com.ixrivio.kitchen.util.NutritionCalculator;

/**
 * 添加食物/成分
 *
 */

@SuppressLint("NonConstantResourceId")
public class AddFoodActivity extends BaseMvpActivity<AddFoodPresenter>
        implements AddFoodContract.AddFoodView, OnItemClickListener,
        OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener,
        TextWatcher, OnItemChildClickListener {

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.iv_edit)
    public ImageView ivEdit;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_add_customize)
    public TextView tvAddCustomize;

    private IngredientChildAdapter ingredientAdapter;
    /**
     * Starts at 1. Refresh and reload set it back to 1, and load-more increments it before each
     * request.
     */
    private int pageNum = 1;
    /**
     * Read from the "id" extra with 0 as the default. It selects the title and meal type name and
     * is sent with the save.
     */
    private int recordId;
    /**
     * Sent with every list request. When it is 1, an item tap opens the dialog directly.
     */
    private int listType; // 0.常见     1.自定义     2.收藏
    private String date;
    /**
     * initData sends an empty string; later loads send this field, which stays null until the
     * search text changes.
     */
    private String searchKeyword;

    /**
     * The adapter's backing list. It is changed in place and the adapter is then notified.
     */
    private final List<IngredientChildBean> foodList = new ArrayList<>();

    /**
     * Only inflated when a date was passed in.
     */
    private View emptyView;

    /**
     * Never reassigned here; passed to the presenter with each save.
     */
    private final SaveRecordBean saveRecord = new SaveRecordBean();
    /**
     * Foods added through the dialog, together with those the presenter loads from the passed
     * record. The presenter also reads it for the count badge and for editing.
     */
    private final List<SaveRecordBean.ListBean> recordList = new ArrayList<>();

    // 点击了哪个食物/成分
    private IngredientChildBean selectedFood;
    // 当前热量
    private double currentCalory;
    // 当前重量
    private double currentWeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_food;
    }

    @Override
    public void initData() {
        initView();
        presenter.getIngredient("", pageNum, listType, refresh);
        ingredientAdapter = new IngredientChildAdapter(R.layout.item_ingredients_list, foodList);
        recyclerView.setAdapter(ingredientAdapter);
        ingredientAdapter.setOnItemClickListener(this);
        // Only taps on the delete icon go to onItemChildClick; taps elsewhere on the row go to
        // onItemClick.
        ingredientAdapter.addChildClickViewIds(R.id.iv_delete);
        ingredientAdapter.setOnItemChildClickListener(this);
        // emptyView is inflated in initView, which stops early without a date.
        if (emptyView != null) {
            ingredientAdapter.setEmptyView(emptyView);
        }
    }

    public void initView() {
        Intent intent = getIntent();
        recordId = intent.getIntExtra("id", 0);
        date = intent.getStringExtra("date");
        // Without a date this returns before the title, listeners and empty view are set up,
        // although initData still requests the list.
        if (StringUtil.isEmpty(date)) return;
        // 获取传递来的饮食记录数据
        DietRecordBean.ReturnDtosBean returnDtosBean = (DietRecordBean.ReturnDtosBean) getIntent().getSerializableExtra("dietRecordBean");
        // The presenter fills recordList from the passed record and updates the edit icon and the
        // count text.
        presenter.initRecords(returnDtosBean, recordList, ivEdit, tvNumber);
        // 标题
        tvTitle.setText(presenter.getTitleText(recordId));

        refresh.setOnRefreshLoadMoreListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        etSearch.addTextChangedListener(this);

        // 空布局
        emptyView = View.inflate(this, R.layout.diet_empty, null);
        TextView tvNotData = emptyView.findViewById(R.id.tv_not_data);
        tvNotData.setText(getString(R.string.words_no_data));

        ViewUtil.initRecyclerView(this, recyclerView, 2, 0);
    }

    @Override
    public AddFoodPresenter createPresenter() {
        return new AddFoodPresenter();
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The result arrives in onDeleted, which reloads the list from page 1.
        IngredientChildBean item = (IngredientChildBean) adapter.getItem(position);
        presenter.deleteIngredient(this, item);
    }

    /**
     * 食物/成分 条目点击事件。自定义食物直接弹窗，其他先请求单位营养信息
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (ClickUtil.isFastClick()) return;
        selectedFood = (IngredientChildBean) adapter.getItem(position);
        // For the custom list the dialog gets null unit data and relies on the item's own
        // calories, weight and unit.
        if (listType == 1) {
            // 弹窗
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.add_food_dialog, null);
            showFoodDialog(dialog, dialogView, selectedFood, null);
            dialog.setContentView(dialogView);
            dialog.show();
        } else {
            presenter.getUnitNutrition(selectedFood.getId());
        }
    }

    /**
     * getIngredient 的回调
     */
    @Override
    public void showIngredientList(List<IngredientChildBean> list) {
        // Ends the refresh or load-more state for this page.
        RefreshUtil.setRefreshLoadMoreFinish(list, pageNum, refresh);
        // A null or empty page leaves foodList as it is. Pages are appended in the order they
        // arrive.
        if (list != null && list.size() > 0) {
            foodList.addAll(list);
        }
        ingredientAdapter.notifyDataSetChanged();
    }

    /**
     * 页面按钮点击事件
     */
    @OnClick({R.id.tv_add_customize, R.id.bt_finish, R.id.iv_edit, R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.iv_back:
                finish();
                break;
            // 自定义按钮
            case R.id.tv_add_customize:
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(this, CustomizeFoodActivity.class), 1);
                break;
            // 完成按钮。食物记录数据保存请求
            case R.id.bt_finish:
                if (ClickUtil.isFastClick()) return;
                // Success comes back through onSaved, which closes the screen with a result.
                presenter.saveRecords(recordList, saveRecord, date, recordId);
                break;
            // 编辑按钮
            case R.id.iv_edit:
                if (ClickUtil.isFastClick()) return;
                // The presenter lets the user edit recordList and refreshes the icon and the
                // count.
                presenter.showEditRecords(this, recordList, ivEdit, tvNumber, recordId);
                break;
        }
    }

    /**
     * 添加记录
     *
     * @param dialog      弹窗
     * @param item        食物信息
     * @param tvCount     输入框
     * @param caloriesTv  输入重量的热量
     * @param countUnitTv 弹窗 当前的重量单位
     */
    private void addRecord(BottomSheetDialog dialog, IngredientChildBean item, TextView tvCount, TextView caloriesTv, TextView countUnitTv) {
        String count = tvCount.getText().toString();
        // An empty or zero amount shows a tip and leaves the dialog open.
        if (StringUtil.isEmpty(count) || Double.parseDouble(count) == 0) {
            showToast(getString(R.string.words_input_count_tips));
            return;
        }
        // A trailing dot is completed, so a typed "12." is stored as "12.0".
        if (count.endsWith(".")) {
            count += "0";
        }
        // Calories come from the dialog's computed text, so they reflect the last refreshCalories
        // call.
        double calories = Double.parseDouble(caloriesTv.getText().toString());
        double fat, protein, carbohydrate;
        // Food type 2 uses per-item figures. Other foods are split by the unit text, which is the
        // dialog's unitTv as passed from showFoodDialog: grams use the gram formula, and any other
        // unit uses the unit formula with currentWeight.
        if (item.getFoodType() == 2) {
            fat = NutritionCalculator.calcDigitalNutrient(tvCount, item.getFat(), currentWeight);
            protein = NutritionCalculator.calcDigitalNutrient(tvCount, item.getProtein(), currentWeight);
            carbohydrate = NutritionCalculator.calcDigitalNutrient(tvCount, item.getCarbohydrate(), currentWeight);
        } else {
            String text = countUnitTv.getText().toString();
            if (text.equals(getString(R.string.words_g))){
                fat = NutritionCalculator.calcGramNutrient(tvCount, item.getFat(), currentWeight);
                protein = NutritionCalculator.calcGramNutrient(tvCount, item.getProtein(), currentWeight);
                carbohydrate = NutritionCalculator.calcGramNutrient(tvCount, item.getCarbohydrate(), currentWeight);
            } else {
              fat = NutritionCalculator.calcUnitNutrient(tvCount, item.getFat(), currentWeight);
              protein = NutritionCalculator.calcUnitNutrient(tvCount, item.getProtein(), currentWeight);
              carbohydrate = NutritionCalculator.calcUnitNutrient(tvCount, item.getCarbohydrate(), currentWeight);
          }
        }
        // createRecord also receives recordList. The new record is appended, the badge count is
        // updated, and the dialog closes only after a record was added.
        recordList.add(presenter.createRecord(item, countUnitTv, calories, fat, protein, carbohydrate, count, recordList));
        presenter.updateRecordCount(recordList, ivEdit, tvNumber);
        dialog.dismiss();
    }

    /**
     * getUnitNutrition 的回调
     */
    @Override
    public void showUnitNutrition(UnitNutritionBean data) {
        // 弹窗
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.add_food_dialog, null);
        showFoodDialog(dialog, dialogView, selectedFood, data);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * @param dialog     弹窗
     * @param dialogView 弹窗 View
     * @param item       当前点击的食物
     * @param data       单位营养信息
     */
    private void showFoodDialog(BottomSheetDialog dialog, View dialogView, IngredientChildBean item, UnitNutritionBean data) {
        TextView tvTitle = dialogView.findViewById(R.id.tv_title); // 标题
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel); // 关闭按钮
        TextView tvOK = dialogView.findViewById(R.id.tv_ok); // 记录按钮
        ImageView image = dialogView.findViewById(R.id.image); // 图片
        TextView tvName = dialogView.findViewById(R.id.tv_name); // 食物名称
        TextView tvCalories = dialogView.findViewById(R.id.tv_calories); // 热量/单位重量
        TextView caloriesUnitTv = dialogView.findViewById(R.id.tv_calories_unit); // 热量/单位重量单位
        TextView caloriesTv = dialogView.findViewById(R.id.tv_cal); // 根据重量计算的热量
        TextView weighTv = dialogView.findViewById(R.id.tv_weigh); // 重量
        TextView tvCount = dialogView.findViewById(R.id.tv_count); // 当前输入的重量/个数
        TextView countUnitTv = dialogView.findViewById(R.id.tv_count_unit); // 当前重量/个数 单位

        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup); // 改变 重量 单位 的 RadioGroup
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView); // 快捷添加食物重量 的 RV
        TextView unitTv = dialogView.findViewById(R.id.tv_unit); // 点击后改变 RadioGroup 里单位的 TV

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvTitle.setText(String.format(Locale.getDefault(), "%s/%s", date, presenter.getTypeName(recordId)));

        GlideUtil.setPicture(this, item.getThumbImageUrl(), image);
        tvName.setText(item.getName());
        if (item.getFoodType() == 2) {
            // Calories per single unit, for example calory 150 over weight 2 gives 75 per unit,
            // shown with one decimal.
            tvCalories.setText(StringUtil.doubleToStr(item.getCalory() / item.getWeight(), 1));
            caloriesUnitTv.setText(String.format(Locale.getDefault(), getString(R.string.words_kcal_s), item.getUnit()));
            unitTv.setText(item.getUnit());
            countUnitTv.setText(item.getUnit());
            currentCalory = item.getCalory();
            currentWeight = item.getWeight();
        } else {
            // Shows calories per 100 g. The first unit in data is the default, so data must
            // contain at least one unit.
            tvCalories.setText(String.valueOf(data.getCalory()));
            caloriesUnitTv.setText(getString(R.string.words_kcal_100));
            // updateUnit indexes getUntis() with checkedId, so this relies on the buttons created
            // here having ids equal to their unit index.
            presenter.initUnitRadioGroup(this, data, radioGroup);
            unitTv.setText(data.getUntis().get(0).getUnit());
            countUnitTv.setText(getString(R.string.words_g));
            currentCalory = data.getUntis().get(0).getCalory();
            currentWeight = data.getUntis().get(0).getWeight();
        }

        // The typed amount, the computed calories and the chosen unit are read when OK is tapped,
        // not when the dialog opens.
        tvOK.setOnClickListener(v -> addRecord(dialog, item, tvCount, caloriesTv, unitTv));

        // 快捷输入 重量/大小 RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Quick-entry keys shown in three columns. The tapped position is passed to inputNumber.
        String[] numbers = getResources().getStringArray(R.array.number_list);
        StringAdapter foodNumberAdapter = new StringAdapter(R.layout.item_number, Arrays.asList(numbers));
        recyclerView.setAdapter(foodNumberAdapter);

        foodNumberAdapter.setOnItemClickListener((adapter, view, position) -> {
            onNumberChanged(item, tvCount, caloriesTv, weighTv, unitTv, position);
        });

        // 切换食物重量/大小 单位
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            updateUnit(item, data, unitTv, tvCount, caloriesTv, weighTv, checkedId);
        });
    }

    /**
     * 输入框重量改变回调
     *
     * @param item     当前选中的食物
     * @param tvCount  输入的重量 TV
     * @param calories 输入框重量对应的热量 TV
     * @param weigh    输入框的重量 TV
     * @param unitTv   当前重量单位
     * @param number   快捷输入按钮的位置
     */
    private void onNumberChanged(IngredientChildBean item, TextView tvCount, TextView calories, TextView weigh, TextView unitTv, int number) {
        // The typed amount is updated first, because refreshCalories reads it from tvCount.
        NutritionCalculator.inputNumber(this, tvCount, tvCount.getText().toString(), number);
        // Recomputes the calories and weight text from the new amount and the current unit's
        // calory and weight.
        NutritionCalculator.refreshCalories(currentCalory, tvCount, calories, weigh, unitTv, currentWeight, item.getFoodType());
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment, so the request asks for the next page and pageNum records it.
        presenter.getIngredient(searchKeyword, ++pageNum, listType, null);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is shown empty until the new page arrives in showIngredientList.
        pageNum = 1;
        // Cleared before the request, so the old rows disappear at once.
        foodList.clear();
        ingredientAdapter.notifyDataSetChanged();
        presenter.getIngredient(searchKeyword, pageNum, listType, null);
    }

    /**
     * 切换 重量/大小 的单位
     *
     * @param item 当前食物信息
     * @param data 当前重量单位 信息
     * @param unit 弹窗 明细 单位 TV
     * @param tvCount    输入框
     * @param caloriesTv 明细 热量
     * @param weighTv    明细 重量
     * @param checkedId  点击了被切换单位的哪个单位。用来区分单位选项
     */
    private void updateUnit(IngredientChildBean item, UnitNutritionBean data, TextView unit, TextView tvCount, TextView caloriesTv, TextView weighTv, int checkedId) {
        // checkedId is used directly as the index into the unit list.
        unit.setText(data.getUntis().get(checkedId).getUnit());
        currentCalory = data.getUntis().get(checkedId).getCalory();
        currentWeight = data.getUntis().get(checkedId).getWeight();
        // The amount already typed is kept and recomputed for the new unit.
        NutritionCalculator.refreshCalories(currentCalory, tvCount, caloriesTv, weighTv, unit, currentWeight, item.getFoodType());
    }

    /**
     * RadioGroup 切换时触发事件。
     *
     * @param group 列表类型 RadioGroup
     * @param checkedId 按钮 id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // 常见
            case R.id.rb_common:
                listType = 0;
                // The add-custom button is visible only for the custom list.
                tvAddCustomize.setVisibility(View.GONE);
                break;
            // 自定义
            case R.id.rb_customize:
                listType = 1;
                tvAddCustomize.setVisibility(View.VISIBLE);
                break;
            // 收藏
            case R.id.rb_favorites:
                listType = 2;
                tvAddCustomize.setVisibility(View.GONE);
                break;
        }
        // Each list switch reloads from page 1 with the current search keyword.
        reloadData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 当内容为空,start==0,before==0时不进行刷新。例如：当搜索框内容已经搜索了数据,改变监听事件会回调,输入法清除搜索内容,就会回调到此方法，此情况就没必要刷新界面
        if (TextUtils.isEmpty(s) && start == 0 && before == 0) {
            return;
        }
        // Each text change reloads from page 1 with the new keyword.
        searchKeyword = s.toString();
        reloadData();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDeleted(Boolean data) {
        // 刷新页面
        reloadData();
    }

    @Override
    public void onSaved(Boolean data) {
        // 提交成功
        finishWithResult();
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        pageNum = 1;
        // The size is taken before clear, so the removal notice covers the rows that were shown.
        int size = foodList.size();
        foodList.clear();
        ingredientAdapter.notifyItemRangeRemoved(0, size);
        presenter.getIngredient(searchKeyword, pageNum, listType, refresh);
    }

    /**
     * requestCode 为 1 且有返回数据时刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from CustomizeFoodActivity, with returned data triggers a reload;
        // the result code is not checked.
        if (requestCode == 1 && data != null) {
            reloadData();
        }
    }
}
