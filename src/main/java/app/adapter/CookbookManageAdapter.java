/*
 * Lists the user's recipes with name, study count, author name, dish picture and author avatar.
 * One row at a time can be marked selected. setSelectedPosition stores that row's index, and
 * convert compares it with each row's layout position to show that row's menu overlay.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CookbookManageAdapter extends BaseQuickAdapter<CookbookBean, BaseViewHolder> {
    /**
     * -1 marks that no row is selected. Layout positions start at 0, so no row ever matches -1.
     */
    private int selectedPosition = -1;

    public CookbookManageAdapter(int layoutResId, @Nullable List<CookbookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookBean data) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_dish_name, data.getCookName());
        helper.setText(R.id.tv_count, String.valueOf(data.getStudyNums()));
        helper.setText(R.id.tv_nickname, data.getCookAuthorName());
        GlideUtil.setPicture(getContext(), data.getCookResuourceUrl(), helper.getView(R.id.image));
        GlideUtil.setAuthorAvatar(getContext(), data.getCookAuthorAvatar(), helper.getView(R.id.iv_avatar));
        // The selected row is disabled so it takes no clicks while view_menu shows. Every other
        // row is re-enabled and its menu hidden, which undoes the state left on recycled views.
        if (selectedPosition == position) {
            helper.itemView.setEnabled(false);
            helper.setGone(R.id.view_menu, false);
        } else {
            helper.itemView.setEnabled(true);
            helper.setGone(R.id.view_menu, true);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row also returns to its
     * normal state. Pass -1 to clear the selection.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
