/*
 * Lists recipes under review with picture, name, status text, browse count and study count. The
 * status text is colored by its check status code. A single selected row, set through
 * setSelectedPosition, is disabled and shows its menu overlay.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.ixrivio.kitchen.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.api.bean.CookbookBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CookbookReviewAdapter extends BaseQuickAdapter<CookbookBean, BaseViewHolder> {
    /**
     * -1 means no row is selected, because it never equals a layout position.
     */
    private int selectedPosition = -1;

    public CookbookReviewAdapter(int layoutResId, @Nullable List<CookbookBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookBean data) {
        int position = helper.getLayoutPosition();
        GlideUtil.setPicture(getContext(), data.getCookResuourceUrl(), helper.getView(R.id.image));
        helper.setText(R.id.tv_dish_name, data.getCookName());
        helper.setText(R.id.tv_status, data.getCheckStatusDesc());
        helper.setText(R.id.tv_browse, String.valueOf(data.getBrowseNums()));
        helper.setText(R.id.tv_learn, String.valueOf(data.getStudyNums()));
        // Status 0 is colored yellow, 1 green and 2 red. Any other code sets no color, so the row
        // keeps whatever color its recycled view last had.
        switch (data.getCheckStatus()) {
            case 0:
                helper.setTextColorRes(R.id.tv_status, R.color.yellow);
                break;
            case 1:
                helper.setTextColorRes(R.id.tv_status, R.color.green);
                break;
            case 2:
                helper.setTextColorRes(R.id.tv_status, R.color.red);
                break;
        }
        // Only the row whose layout position equals selectedPosition is disabled with view_menu
        // shown. All others are enabled with the menu gone, resetting recycled views.
        if (selectedPosition == position) {
            helper.itemView.setEnabled(false);
            helper.setGone(R.id.view_menu, false);
        } else {
            helper.itemView.setEnabled(true);
            helper.setGone(R.id.view_menu, true);
        }
    }


    /**
     * Triggers a full rebind so both the old and the new selected rows update.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
