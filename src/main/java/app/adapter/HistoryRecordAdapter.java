/*
 * Binds each day of the calorie history to a row: the diet date as the bean holds it and the day's
 * calories put into the kcal string resource.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.HistoryCaloryBean;
import com.ixrivio.kitchen.util.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 历史记录: a day and its calories.
 */
public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryCaloryBean, BaseViewHolder> {
    public HistoryRecordAdapter(int layoutResId, @Nullable List<HistoryCaloryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HistoryCaloryBean item) {
        // The date string is shown unchanged; only the calories go through doubleToStr with 1.
        helper.setText(R.id.tv_date, item.getDietDate())
                .setText(R.id.tv_calories, StringUtil.format(R.string.words_kcal_number, StringUtil.doubleToStr(item.getCalory(), 1)));
    }
}
