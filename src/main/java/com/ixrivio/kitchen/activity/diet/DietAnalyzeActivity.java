/*
 * Shows the analysis of one diet record passed in the intent under "bean". The screen has the
 * record's food list, a pie chart and nutrient totals that the presenter fills in, and recommended
 * cookbooks in a two-column grid. initData runs initView, which reads the record, sets the diet
 * type label and requests cookbook categories, and then attaches the food adapter and requests
 * recommendations. showCookbookCategories keeps the category with id 49, and the "more" link uses
 * it with the stored subtype to open the dishes list. Tapping a recommended cookbook opens its
 * detail screen.
 */
package com.ixrivio.kitchen.activity.diet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.cookbook.DishesListActivity;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.ixrivio.kitchen.widget.PieChartView;

import java.util.List;

import app.adapter.CookbookGridAdapter;
import app.adapter.DietFoodAdapter;
import app.presenter.DietAnalyzePresenter;
import app.contract.DietAnalyzeContract;

/**
 * 饮食分析
 */
@SuppressLint("NonConstantResourceId")
public class DietAnalyzeActivity extends BaseMvpActivity<DietAnalyzePresenter> implements DietAnalyzeContract.DietAnalyzeView, OnItemClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.pieChartView)
    public PieChartView pieChartView;
    @BindView(R.id.text_number1)
    public TextView tvFat;
    @BindView(R.id.text_number2)
    public TextView tvProtein;
    @BindView(R.id.text_number3)
    public TextView tvCarbohydrate;
    @BindView(R.id.tv_calories_number)
    public TextView tvCaloriesNumber;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.recyclerViewCook)
    public RecyclerView recyclerViewCook;

    /**
     * 饮食记录
     */
    private DietRecordBean.ReturnDtosBean dietRecord;
    /**
     * Returned by the presenter's setDietType for this record and passed to the dishes list when
     * "more" is tapped.
     */
    private CookbookCategoryBean.SubTypesBean subType;
    /**
     * Null until showCookbookCategories finds a matching id. While it is null, the "more" link
     * does nothing.
     */
    private CookbookCategoryBean categoryBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diet_analyze;
    }

    public void initView() {
        tvTitle.setText(getString(R.string.words_diet_analysis));
        // Without a record the method stops here. No categories are requested and neither list
        // gets a layout manager.
        dietRecord = (DietRecordBean.ReturnDtosBean) getIntent().getSerializableExtra("bean");
        if (dietRecord == null) {
            return;
        }
        subType = presenter.setDietType(tvType, dietRecord);
        presenter.getCookbookCategories();
        ViewUtil.initRecyclerView(this, recyclerView, 2, 0);
        // Only the cookbook grid's layout manager is set here. Its adapter arrives later in
        // showRecommendCookbooks.
        recyclerViewCook.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public DietAnalyzePresenter createPresenter() {
        return new DietAnalyzePresenter();
    }

    @Override
    public void showCookbookCategories(List<CookbookCategoryBean> records) {
        // The loop doesn't break, so if several categories have id 49 the last one wins. If none
        // match, categoryBean keeps its previous value.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getId() == 49) {
                categoryBean = records.get(i);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_more})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                // A tap before the categories load, or when none matched, is ignored.
                if (categoryBean == null) {
                    return;
                }
                Intent intent = new Intent(this, DishesListActivity.class);
                intent.putExtra("subTypesBean", subType);
                intent.putExtra("categoryBean", categoryBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showRecommendCookbooks(List<CookbookBean> records) {
        // Each call builds a new adapter and replaces the previous one, so the grid shows only the
        // latest list.
        BaseQuickAdapter<CookbookBean, BaseViewHolder> adapter = new CookbookGridAdapter(R.layout.item_recommend_type, records);
        recyclerViewCook.setAdapter(adapter);
        //条目单击事件
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores rapid repeat taps so that one tap opens one detail screen.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The item comes from the adapter that was clicked, which is the current cookbook grid
        // adapter.
        CookbookBean item = (CookbookBean) adapter.getItem(position);
        Intent intent = new Intent(this, DishesInfoActivity.class);
        intent.putExtra("cookbookBean", item);
        startActivity(intent);
    }

    @Override
    public void initData() {
        initView();
        // Relies on initView having stored dietRecord and given recyclerView its layout manager;
        // without a record the screen stays empty, as initView leaves it.
        if (dietRecord == null) {
            return;
        }
        DietFoodAdapter adapter = new DietFoodAdapter(R.layout.item_diet, dietRecord.getFoodList());
        recyclerView.setAdapter(adapter);
        presenter.showDietAnalysis(this, dietRecord, pieChartView, tvCaloriesNumber, tvFat, tvProtein, tvCarbohydrate);
        // The results come back asynchronously through showRecommendCookbooks.
        presenter.getRecommendCookbooks(dietRecord.getDietType(), 1);
    }
}
