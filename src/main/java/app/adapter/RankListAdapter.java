/*
 * Binds each ranked food to a row with a one-based place number, its name, the nutrient text and a
 * thumbnail loaded through GlideUtil.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FoodClassRankBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Ranked foods: place, picture, name and the ranking nutrient's amount (as the server writes it).
 */
public class RankListAdapter extends BaseQuickAdapter<FoodClassRankBean.FoodListBean, BaseViewHolder> {

    public RankListAdapter(int layoutResId, @Nullable List<FoodClassRankBean.FoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FoodClassRankBean.FoodListBean data) {
        // The place is the item's index in the adapter's data plus one, so the first food shows 1
        // and the tenth shows 10; it follows the list order, not a rank field.
        helper.setText(R.id.tv_number, String.valueOf(getItemPosition(data) + 1))
                .setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_nutrition, data.getNutrition());
        GlideUtil.setPicture(getContext(), data.getThumbImageUrl(), helper.getView(R.id.image));
    }
}
