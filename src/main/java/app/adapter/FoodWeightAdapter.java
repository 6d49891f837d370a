package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class FoodWeightAdapter extends f_2<DishesInfo.FoodDtosBean, BaseViewHolder> {

    public FoodWeightAdapter(int layoutResId, @e_2 List<DishesInfo.FoodDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, DishesInfo.FoodDtosBean data) {
        // Shows the same two FoodDtosBean fields as FoodInfoAdapter, but nothing here writes back
        // to the bean.
        helper.setText(R.id.tv_name, data.getFoodName())
                .setText(R.id.tv_number, data.getFoodWeight());
    }
}
