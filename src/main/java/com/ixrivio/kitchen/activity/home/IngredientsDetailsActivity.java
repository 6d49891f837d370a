/*
 * Shows one ingredient's details: initData reads the id and name passed in the intent, sets the
 * title and asks the presenter to load the ingredient by that id. The presenter answers through
 * showDetails, which builds a nutrient list from the short name array plus a footer whose "more"
 * text swaps in the full name array when tapped. bindIngredientInfo then fills the glycemic index
 * and load labels, the health light icon and the appraisal text. initData must run before
 * showDetails, because showDetails reuses the footer view and its text view that initData
 * inflates.
 */
package com.ixrivio.kitchen.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.NutrientAdapter;
import app.contract.IngredientInfoContract;
import app.presenter.IngredientDetailPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 食材详情
 * */
public class IngredientsDetailsActivity extends BaseMvpActivity<IngredientDetailPresenter> implements IngredientInfoContract.View2  {
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_gi)
    public TextView tvGi;
    @BindView(R.id.tv_gi_status)
    public TextView tvGiStatus;
    @BindView(R.id.tv_gl)
    public TextView tvGl;
    @BindView(R.id.tv_gl_status)
    public TextView tvGlStatus;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Inflated once in initData and attached by each showDetails call, so a second response reuses
     * the same footer.
     */
    private View footerView;
    private TextView moreTextView;
    /**
     * Names of the rows the nutrient adapter shows; starts as the short array and is replaced by
     * the full array after the footer is tapped.
     */
    private List<String> nutritionNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingredients_nutrition;
    }

    @Override
    public void initData() {
        // 获取跳转后传递过来的数据
        int parentId = getIntent().getIntExtra("parentId", 0);
        String name = getIntent().getStringExtra("name");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        footerView = View.inflate(this, R.layout.item_ingredients_nutrition_foot, null);
        moreTextView = footerView.findViewById(R.id.tv_more);

        // 首次进入时默认展示营养构成
        nutritionNames = Arrays.asList(getResources().getStringArray(R.array.nutrition_content));

        tvTitle.setText(name);

        presenter.loadIngredientDetail(parentId);
    }

    @Override
    public IngredientDetailPresenter createPresenter() {
        return new IngredientDetailPresenter();
    }

    @Override
    public void showDetails(IngredientInfo details) {
        NutrientAdapter adapter = new NutrientAdapter(R.layout.item_ingredients_nutrition, nutritionNames, details);
        recyclerView.setAdapter(adapter);
        adapter.setFooterView(footerView);

        // Tapping hides the footer text so it cannot be pressed again, then hands the full name
        // array to the same adapter, so the rows grow without rebuilding the adapter or reloading
        // the details.
        moreTextView.setOnClickListener(v -> {
            moreTextView.setVisibility(View.GONE);

            // 展示全部营养成分
            nutritionNames = Arrays.asList(getResources().getStringArray(R.array.nutrition_list));
            adapter.setNewInstance(nutritionNames);
        });

        bindIngredientInfo(details);
    }

    /**
     * 绑定数据到View控件
     * */
    private void bindIngredientInfo(IngredientInfo details) {
        double gi = details.getGi();  // 获取血糖指数
        double gl = details.getGl();  // 获取血糖负荷

        tvGi.setText(String.valueOf(gi));
        // A gi of 0 or below matches no branch and leaves the label as it was; e.g. 45 gives the
        // low text, 60 an empty label, 71 the high text.
        if(gi > 0 && gi < 55)
            tvGiStatus.setText(getString(R.string.words_low_gi));
        else if(gi >= 55 && gi <= 70)
            tvGiStatus.setText("");
        else if(gi > 70)
            tvGiStatus.setText(getString(R.string.words_high_gi));

        tvGl.setText(String.valueOf(details.getGl()));
        // Clearing first means a gl of 0 or below ends blank; e.g. 8 gives the low text, 12 stays
        // blank, 16 gives the high text.
        tvGlStatus.setText("");

        if(gl > 0 && gl < 10)
            tvGlStatus.setText(getString(R.string.words_low_gl));
        else if(gl >= 10 && gl <= 15)
            tvGlStatus.setText("");
        else if(gl > 15)
            tvGlStatus.setText(getString(R.string.words_high_gl));

        // 获取健康指数
        int healthLight = details.getHealthLight();

        // Values 1, 2 and 3 choose a green, yellow or red icon with the matching intake text.
        switch (healthLight) {
            case 1:
                ivStatus.setImageResource(R.drawable.shape_circle2);
                tvStatus.setTextColor(getResources().getColor(R.color.green));
                tvStatus.setText(getString(R.string.words_recommend_amount)); // 推荐摄入量
                break;
            case 2:
                ivStatus.setImageResource(R.drawable.shape_circle3);
                tvStatus.setTextColor(getResources().getColor(R.color.yellow));
                tvStatus.setText(getString(R.string.words_right_amount)); // 适宜摄入量
                break;
            case 3:
                ivStatus.setImageResource(R.drawable.shape_circle4);
                tvStatus.setTextColor(getResources().getColor(R.color.red));
                tvStatus.setText(getString(R.string.words_less_amount));
                break;
            default:
                tvStatus.setText("");

                // 用白色隐藏状态图标和文字
                ivStatus.setBackgroundColor(getResources().getColor(R.color.white));
                tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        tvContent.setText(details.getAppraise());
    }

    @OnClick({R.id.iv_back})
    public void onViewClick() {
        finish();
    }
}
