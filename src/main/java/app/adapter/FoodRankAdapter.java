/*
 * Lists the ranking sub-types of one nutrient group.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FoodRankBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The rankings of one nutrient group.
 */
public class FoodRankAdapter extends BaseQuickAdapter<FoodRankBean.SubTypesBean, BaseViewHolder> {

    public FoodRankAdapter(int layoutResId, @Nullable List<FoodRankBean.SubTypesBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FoodRankBean.SubTypesBean data) {
        // Only the name is bound; the row gets no picture or value.
        helper.setText(R.id.tv_name, data.getName());
    }
}
