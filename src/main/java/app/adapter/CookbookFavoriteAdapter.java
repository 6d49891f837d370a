/*
 * Binds each collected cookbook to a favorites row. It fills the avatar, the finished-dish
 * picture, the author name, the brief and the popularity count, and it picks a filled or empty
 * heart icon from the item's collected flag. The base adapter calls convert once for each shown
 * item, using the layout given to the constructor.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 收藏列表
 */
public class CookbookFavoriteAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CookbookBean, BaseViewHolder> {

    public CookbookFavoriteAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<CookbookBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookBean item) {
        GlideUtil.setAuthorAvatar(getContext(), item.getCookAuthorAvatar(), helper.getView(R.id.iv_avatar)); // 作者头像
        GlideUtil.setPicture(getContext(), item.getCookResuourceUrl(), helper.getView(R.id.iv_food)); // 成品图
        helper.setText(R.id.tv_nickname, item.getCookAuthorName()); // 作者名称
        helper.setText(R.id.tv_description, item.getCookBrief()); // 作者简述
        // Only the value 1 shows icon_like1, while 0 or any other value shows icon_like. Both
        // branches set the icon because a recycled row would otherwise keep the previous item's
        // heart.
        if (item.getIfCollected() == 1) {  // 收藏
            helper.setImageResource(R.id.iv_favorites, R.drawable.icon_like1);
        } else {
            helper.setImageResource(R.id.iv_favorites, R.drawable.icon_like);
        }
        helper.setText(R.id.tv_favorites, String.valueOf(item.getColletedNums())); // 人气
    }

}
