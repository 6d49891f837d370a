/*
 * Binds CookbookBean rows with the same fields as CookbookAdapter: brief, formatted browse count,
 * type tip and a picture loaded through GlideUtil.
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

public class CookbookListAdapter extends BaseQuickAdapter<CookbookBean, BaseViewHolder> {

    public CookbookListAdapter(int layoutResId, @Nullable List<CookbookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookBean data) {
        helper.setText(R.id.tv_name, data.getCookBrief());
        helper.setText(R.id.tv_info, StringUtil.format(R.string.words_number_browse, data.getBrowseNums()));
        // This convert never changes the visibility of tv_food_tips. An empty type name leaves the
        // tip view showing with empty text, whereas CookbookAdapter hides it.
        helper.setText(R.id.tv_food_tips, data.getCookTypeName());
        GlideUtil.setPicture(getContext(), data.getCookResuourceUrl(), helper.getView(R.id.iv_avatar));
    }
}
