/*
 * Lists foods within an ingredient group with name, calorie value and thumbnail. A delete icon
 * appears only for entries of food type 2.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class IngredientChildAdapter extends BaseQuickAdapter<IngredientChildBean, BaseViewHolder> {

    public IngredientChildAdapter(int layoutResId, @Nullable List<IngredientChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IngredientChildBean data) {
        // The calorie value is shown through String.valueOf, unformatted and without a unit.
        helper.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_calories, String.valueOf(data.getCalory()));
        // 自定义食物(foodType 2)可删除
        helper.setGone(R.id.iv_delete, data.getFoodType() != 2);

        // The thumbnail URL goes to GlideUtil.setPicture, as in the recipe lists.
        GlideUtil.setPicture(getContext(), data.getThumbImageUrl(), helper.getView(R.id.image));
    }
}
