package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientChildBean;
import com.ixrivio.kitchen.util.GlideUtil;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class IngredientChildAdapter extends f_2<IngredientChildBean, BaseViewHolder> {

    public IngredientChildAdapter(int layoutResId, @e_2 List<IngredientChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, IngredientChildBean data) {
        // String.valueOf prints the raw calory value with no unit and no StringUtil formatting.
        helper.setText(R.id.tv_name, data.getName())
                .setText(R.id.tv_calories, String.valueOf(data.getCalory()));

        GlideUtil.setPicture(T(), data.getThumbImageUrl(), helper.getView(com.chad.library.R.id.image));
    }
}
