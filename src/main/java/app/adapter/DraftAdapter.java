package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DraftBean;
import com.ixrivio.kitchen.util.GlideUtil;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class DraftAdapter extends f_2<DraftBean, BaseViewHolder> {
    /**
     * Row whose menu is open, or -1 for none.
     */
    private int selectedPosition = -1;

    public DraftAdapter(int layoutResId, @e_2 List<DraftBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, DraftBean data) {
        int i = helper.getLayoutPosition();
        helper.setText(R.id.tv_dish_name, data.getCookName())
                .setText(R.id.tv_data, data.getCreateTime());
        GlideUtil.setPicture(T(), data.getCookResuourceUrl(), helper.getView(com.chad.library.R.id.image));
        // The selected row is disabled so taps on it don't reach the item, and its menu is shown.
        // All other rows stay enabled with the menu hidden.
        if (selectedPosition == i) {
            helper.itemView.setEnabled(false);
            helper.setGone(R.id.view_menu, false);
        } else {
            helper.itemView.setEnabled(true);
            helper.setGone(R.id.view_menu, true);
        }
    }

    /**
     * A full refresh is needed so the previously selected row closes its menu.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
