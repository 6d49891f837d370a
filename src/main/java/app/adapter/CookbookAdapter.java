package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.StringUtil;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class CookbookAdapter extends f_2<CookbookBean, BaseViewHolder> {

    public CookbookAdapter(int layoutResId, @e_2 List<CookbookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, CookbookBean data) {
        helper.setText(R.id.tv_name, data.getCookBrief());
        helper.setText(R.id.tv_info, StringUtil.format(R.string.words_number_browse, data.getBrowseNums()));
        // setGone(id, true) hides the type tag when the type name is empty, so the row shows no
        // blank label.
        helper.setGone(R.id.tv_food_tips, StringUtil.isEmpty(data.getCookTypeName()));
        helper.setText(R.id.tv_food_tips, data.getCookTypeName());
        // The image is set last, after all text fields.
        GlideUtil.setPicture(T(), data.getCookResuourceUrl(), helper.getView(R.id.iv_avatar));
    }
}
