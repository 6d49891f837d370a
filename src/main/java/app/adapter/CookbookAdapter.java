/*
 * Binds each CookbookBean to one recipe row in a BaseQuickAdapter list. The row shows the brief
 * text, a browse count formatted through a string resource, an optional type tip and a picture
 * loaded with GlideUtil.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CookbookAdapter extends BaseQuickAdapter<CookbookBean, BaseViewHolder> {

    public CookbookAdapter(int layoutResId, @Nullable List<CookbookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookBean data) {
        helper.setText(R.id.tv_name, data.getCookBrief());
        helper.setText(R.id.tv_info, StringUtil.format(R.string.words_number_browse, data.getBrowseNums()));
        // The tip is hidden when StringUtil.isEmpty reports the type name empty, and shown
        // otherwise. Visibility is set on every bind, so a recycled row that hid the tip shows it
        // again for a typed recipe.
        helper.setGone(R.id.tv_food_tips, StringUtil.isEmpty(data.getCookTypeName()));
        helper.setText(R.id.tv_food_tips, data.getCookTypeName());
        GlideUtil.setPicture(getContext(), data.getCookResuourceUrl(), helper.getView(R.id.iv_avatar));
    }
}
