/*
 * Lists draft recipes with name, creation time and picture. As in the other manage lists, one
 * selected row, set by layout position, is disabled and shows its menu overlay.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DraftBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class DraftAdapter extends BaseQuickAdapter<DraftBean, BaseViewHolder> {
    /**
     * Starts at -1, so no draft is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public DraftAdapter(int layoutResId, @Nullable List<DraftBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DraftBean data) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_dish_name, data.getCookName())
                .setText(R.id.tv_data, data.getCreateTime());
        GlideUtil.setPicture(getContext(), data.getCookResuourceUrl(), helper.getView(R.id.image));
        // Both branches set the enabled state and menu visibility explicitly, so recycled views
        // never keep a stale selected look.
        if (selectedPosition == position) {
            helper.itemView.setEnabled(false);
            helper.setGone(R.id.view_menu, false);
        } else {
            helper.itemView.setEnabled(true);
            helper.setGone(R.id.view_menu, true);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows. Passing -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
