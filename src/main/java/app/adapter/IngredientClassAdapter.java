package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientsClassBean;
import com.ixrivio.kitchen.util.GlideUtil;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class IngredientClassAdapter extends f_2<IngredientsClassBean, BaseViewHolder> {

    public IngredientClassAdapter(int layoutResId, @e_2 List<IngredientsClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, IngredientsClassBean data) {
        helper.setText(R.id.tv_name, data.getName());
        // Category icons load through GlideUtil.setMenu, as in CookbookCategoryAdapter, not
        // through setPicture.
        GlideUtil.setMenu(T(), data.getImageUrl(), helper.getView(R.id.iv_avatar));
    }
}
