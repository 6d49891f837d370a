/*
 * Shows food entries as read-only rows of name and weight. These are the same
 * DishesInfo.FoodDtosBean items that FoodInfoAdapter edits.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class FoodWeightAdapter extends BaseQuickAdapter<DishesInfo.FoodDtosBean, BaseViewHolder> {

    public FoodWeightAdapter(int layoutResId, @Nullable List<DishesInfo.FoodDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DishesInfo.FoodDtosBean data) {
        // The weight is shown as the bean's stored string, with no unit or number formatting added
        // here.
        helper.setText(R.id.tv_name, data.getFoodName())
                .setText(R.id.tv_number, data.getFoodWeight());
    }
}
