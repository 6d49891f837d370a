/*
 * Binds each found food to a row with its name, its calorie value and a thumbnail loaded through
 * GlideUtil with the adapter's context.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FoodBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Foods found by name, with their calories per 100 g.
 */
public class FoodListAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    public FoodListAdapter(int layoutResId, @Nullable List<FoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FoodBean data) {
        // The calories are shown as the raw String.valueOf of the value, with no kcal resource and
        // no doubleToStr rounding.
        helper.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_calories, String.valueOf(data.getCalory()));
        GlideUtil.setPicture(getContext(), data.getThumbImageUrl(), helper.getView(R.id.image));
    }
}
