/*
 * Shows the nutritional analysis of one cookbook. initData binds the nutrient adapter and asks the
 * presenter for the analysis of the "id" extra, and the presenter's answer arrives in
 * showNutritionAnalysis. That callback fills the pie chart, the calorie and gram figures, the
 * label chips and the nutrient list.
 */
package com.ixrivio.kitchen.activity.cookbook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.NutritionAdapter;
import app.contract.NutritionContract;
import app.presenter.NutritionPresenter;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.NutritionalAnalysisBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.ixrivio.kitchen.widget.PieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：营养分析 (of the cookbook whose id comes in the extra "id")
 */
public class NutritionalAnalysisActivity extends BaseMvpActivity<NutritionPresenter> implements NutritionContract.View2 {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_calories_number)
    public TextView tvCaloriesNumber;
    @BindView(R.id.recommend)
    public TextView recommend;
    @BindView(R.id.flexboxLayout)
    public FlexboxLayout flexboxLayout;
    @BindView(R.id.pieChartView)
    public PieChartView pieChartView;
    @BindView(R.id.text_number1)
    public TextView tvFat;
    @BindView(R.id.text_number2)
    public TextView tvProtein;
    @BindView(R.id.text_number3)
    public TextView tvCarbohydrate;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The adapter keeps this list, so each new result is copied into it in place.
     */
    private final List<NutritionalAnalysisBean.NutionsListBean> nutrients = new ArrayList<>();
    private NutritionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nutritional_analysis;
    }

    @Override
    public NutritionPresenter createPresenter() {
        return new NutritionPresenter();
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_nutritional_analysis));
        ViewUtil.initCanScrollRecyclerView(this, recyclerView);
        adapter = new NutritionAdapter(R.layout.item_nutritional_analysis, nutrients);
        recyclerView.setAdapter(adapter);
        // Without an "id" extra, 0 is requested.
        presenter.loadNutritionAnalysis(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void showNutritionAnalysis(NutritionalAnalysisBean data) {
        // Same pie and figures as the nutrition panel of DishesInfoActivity.
        pieChartView.setNutrients(data.getFat(), data.getProtein(), data.getCarbohydrate());

        // The casts truncate toward zero, so a fat value of 12.8 is shown as 12 grams.
        tvCaloriesNumber.setText(StringUtil.format(R.string.words_int, (int) data.getCalory()));
        tvFat.setText(StringUtil.format(R.string.words_gram, (int) data.getFat()));
        tvProtein.setText(StringUtil.format(R.string.words_gram, (int) data.getProtein()));
        tvCarbohydrate.setText(StringUtil.format(R.string.words_gram, (int) data.getCarbohydrate()));

        // Labels such as "高蛋白" become chips; the heading is hidden when there are none.
        flexboxLayout.removeAllViews();
        if (data.getLables() != null && data.getLables().size() > 0) {
            recommend.setVisibility(View.VISIBLE);
            for (String label : data.getLables()) {
                flexboxLayout.addView(ViewUtil.createNewFlexItemTextView(this, label));
            }
        } else {
            recommend.setVisibility(View.GONE);
        }

        // Clearing first means a repeated callback replaces the rows instead of appending to them;
        // a null list leaves the table empty.
        nutrients.clear();
        if (data.getNutionsList() != null) {
            nutrients.addAll(data.getNutionsList());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        finish();
    }
}
