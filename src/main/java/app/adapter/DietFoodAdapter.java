/*
 * Binds each recorded food of one meal to a row through BaseQuickAdapter's convert. The row shows
 * the name, the weight followed by its unit with no space, the calories inside the kcal string
 * resource, and a thumbnail loaded through GlideUtil.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DietRecordBean;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 一餐的食物: name, amount with its unit, calories.
 */
public class DietFoodAdapter extends BaseQuickAdapter<DietRecordBean.ReturnDtosBean.FoodListBean, BaseViewHolder> {
    public DietFoodAdapter(int layoutResId, @Nullable List<DietRecordBean.ReturnDtosBean.FoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DietRecordBean.ReturnDtosBean.FoodListBean item) {
        // Weight and calories both go through doubleToStr with 1, the same formatting as the food
        // rows of the expandable diet list.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_weight, StringUtil.doubleToStr(item.getWeight(), 1) + item.getUnit())
                .setText(R.id.tv_calories, StringUtil.format(R.string.words_kcal_number, StringUtil.doubleToStr(item.getCalory(), 1)));
        GlideUtil.setPicture(getContext(), item.getThumbImageUrl(), helper.getView(R.id.image));
    }
}
