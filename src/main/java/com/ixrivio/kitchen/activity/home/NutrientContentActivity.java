/*
 * Shows the full nutrient breakdown of an ingredient passed in whole through the intent, without a
 * presenter or network call. onCreate sets the layout and binds the annotated fields, then
 * loadIngredientContent reads the name and the serialized IngredientInfo, builds NutrientAdapter
 * over the full nutrient name array, and hands the same object to bindIngredientInfo for the
 * glycemic labels, health light and appraisal. The label rules match those in
 * IngredientsDetailsActivity.
 */
package com.ixrivio.kitchen.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adapter.NutrientAdapter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientInfo;
import com.ixrivio.kitchen.base.BaseActivity;

import java.util.Arrays;

/**
 * 营养成分
 */
public class NutrientContentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.unit)
    public TextView unit;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrient_content);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        loadIngredientContent();
    }

    /**
     * 加载食材营养成分内容
     * */
    private void loadIngredientContent() {
        String name = getIntent().getStringExtra("name");   // 食材标题
        // Callers must put an IngredientInfo under "ingredientInfo"; it is handed to the adapter
        // and then read by bindIngredientInfo without a null check.
        IngredientInfo ingredient = (IngredientInfo) getIntent().getSerializableExtra("ingredientInfo");    // 食材成分

        tvTitle.setText(name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses the full array at once, unlike the details screen, which starts from the short one
        // and adds a footer to expand it.
        NutrientAdapter adapter = new NutrientAdapter(R.layout.item_ingredients_nutrition,
                Arrays.asList(getResources().getStringArray(R.array.nutrition_list))
                , ingredient);
        recyclerView.setAdapter(adapter);

        bindIngredientInfo(ingredient);
    }

    /**
     * 绑定数据到View控件
     * */
    private void bindIngredientInfo(IngredientInfo details) {
        double gi = details.getGi();
        double gl = details.getGl();

        tvGi.setText(String.valueOf(gi));
        // A gi of 0 or below matches no branch; e.g. 50 is low, 70 gives a blank label, 70.5 is
        // high.
        if (gi > 0 && gi < 55)
            tvGiStatus.setText(getString(R.string.words_low_gi));
        else if (gi >= 55 && gi <= 70)
            tvGiStatus.setText("");
        else if (gi > 70)
            tvGiStatus.setText(getString(R.string.words_high_gi));

        tvGl.setText(String.valueOf(details.getGl()));
        // Cleared first so any gl matching no branch, such as 0, shows blank; 9 is low, 15 blank,
        // 15.1 high.
        tvGlStatus.setText("");

        if (gl > 0 && gl < 10)
            tvGlStatus.setText(getString(R.string.words_low_gl));
        else if (gl >= 10 && gl <= 15)
            tvGlStatus.setText("");
        else if (gl > 15)
            tvGlStatus.setText(getString(R.string.words_high_gl));

        // 获取健康指数
        int healthLight = details.getHealthLight();

        // 1, 2 and 3 map to a green, yellow and red icon and text; other values blank the text and
        // set white on the text and the icon background.
        switch (healthLight) {
            case 1:
                ivStatus.setImageResource(R.drawable.shape_circle2);
                tvStatus.setTextColor(this.getResources().getColor(R.color.green));
                tvStatus.setText(this.getString(R.string.words_recommend_amount));
                break;
            case 2:
                ivStatus.setImageResource(R.drawable.shape_circle3);
                tvStatus.setTextColor(this.getResources().getColor(R.color.yellow));
                tvStatus.setText(this.getString(R.string.words_right_amount));
                break;
            case 3:
                ivStatus.setImageResource(R.drawable.shape_circle4);
                tvStatus.setTextColor(this.getResources().getColor(R.color.red));
                tvStatus.setText(this.getString(R.string.words_less_amount));
                break;
            default:
                tvStatus.setText("");

                ivStatus.setBackgroundColor(this.getResources().getColor(R.color.white));
                tvStatus.setTextColor(this.getResources().getColor(R.color.white));
                break;
        }

        tvContent.setText(details.getAppraise());
    }

    @OnClick({R.id.iv_back})
    public void onViewClick() {
        finish();
    }
}
