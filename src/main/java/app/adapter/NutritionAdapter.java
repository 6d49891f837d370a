/*
 * Binds one nutrient per row: its name, the amount in the dish and the daily reference amount.
 * Both amounts are formatted with the words_milligrams string and the item's unit. A progress bar
 * shows the first amount as a share of the second.
 */
package app.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.NutritionalAnalysisBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;

/**
 * 营养分析
 */
public class NutritionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NutritionalAnalysisBean.NutionsListBean, BaseViewHolder> {


    public NutritionAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<NutritionalAnalysisBean.NutionsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, NutritionalAnalysisBean.NutionsListBean item) {
        helper.setText(R.id.tv_name, item.getNutritionName()); // 名称
        helper.setText(R.id.tv_current, String.format(Locale.getDefault(), getContext().getString(R.string.words_milligrams), item.getNutritionValue(), item.getNutritionUnit())); // 当前值
        helper.setText(R.id.tv_count, String.format(Locale.getDefault(), getContext().getString(R.string.words_milligrams), item.getEverydayAmount(), item.getNutritionUnit())); // 总数值
        ProgressBar bar = helper.getView(R.id.progress);
        // The ratio times 100 is cut to an int. At 100 or more, for example a value of 50 against
        // a daily amount of 50, the bar takes the warning drawable and is set to 100. Both
        // branches set the drawable because rows are recycled.
        int progress = (int) ((item.getNutritionValue() / item.getEverydayAmount()) * 100);
        if (progress >= 100) {
            bar.setProgressDrawable(getContext().getDrawable(R.drawable.shape_progress2)); // 超过警戒线
            bar.setProgress(100);
        } else {
            bar.setProgressDrawable(getContext().getDrawable(R.drawable.shape_progress1));
            bar.setProgress(progress); // 百分比
        }
    }

}
