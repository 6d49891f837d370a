/*
 * Fills grid cells of a cookbook list with the same six fields, view ids and order as the card
 * adapter's convert. How a cell looks comes only from the layout id passed to the constructor.
 */
package app.adapter;

import com.ixrivio.kitchen.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 菜谱列表(网格)
 */
public class CookbookGridAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CookbookBean, BaseViewHolder> {

    public CookbookGridAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<CookbookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookBean item) {
        // Rows are reused, so every field is rewritten on each bind and nothing is left over from
        // the last item shown.
        GlideUtil.setPicture(getContext(), item.getCookResuourceUrl(), helper.getView(R.id.image)); // 图片
        helper.setText(R.id.tv_dish_name, item.getCookName()); // 菜名
        GlideUtil.setAuthorAvatar(getContext(), item.getCookAuthorAvatar(), helper.getView(R.id.iv_avatar)); // 作者头像
        helper.setText(R.id.tv_nickname, item.getCookAuthorName()); // 作者名称
        helper.setText(R.id.tv_browse, String.valueOf(item.getBrowseNums())); // 浏览
        helper.setText(R.id.tv_learn, String.valueOf(item.getStudyNums())); // 学习
    }

}
