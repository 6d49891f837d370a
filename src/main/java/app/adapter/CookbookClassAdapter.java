/*
 * Binds each category row to its name and a nested three-column grid whose adapter is rebuilt on
 * every bind from that category's sub-types. A tap on a grid cell goes from the inner adapter's
 * item listener to the listener set through setOnCategoryClickListener. It carries the bound
 * category and the cell's position. The field is read at tap time, so the listener may be set
 * before or after rows are bound.
 */
package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * One row per category: its name over a grid of its sub-types. A tapped sub-type is reported with
 * its category and its position among the category's sub-types.
 */
public class CookbookClassAdapter extends BaseQuickAdapter<CookbookCategoryBean, BaseViewHolder> {

    /**
     * The adapter passed back is the inner grid's adapter, not this one, so position counts among
     * that category's sub-types.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(BaseQuickAdapter<?, ?> adapter, CookbookCategoryBean item, int position);
    }

    /**
     * Stays null until set; taps are then ignored.
     */
    private OnCategoryClickListener categoryClickListener;

    public CookbookClassAdapter(int layoutResId, @Nullable List<CookbookCategoryBean> data) {
        super(layoutResId, data);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.categoryClickListener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookCategoryBean data) {
        helper.setText(R.id.tv_name, data.getTypeName());
        RecyclerView grid = helper.getView(R.id.recyclerView);
        // A new layout manager and a new adapter replace the old ones on each bind, so a recycled
        // row never keeps the sub-types of the category it showed before.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        BaseQuickAdapter<CookbookCategoryBean.SubTypesBean, BaseViewHolder> subTypes =
                new BaseQuickAdapter<CookbookCategoryBean.SubTypesBean, BaseViewHolder>(R.layout.item_cookbook_header, data.getSubTypes()) {
                    @Override
                    protected void convert(@NotNull BaseViewHolder holder, CookbookCategoryBean.SubTypesBean subType) {
                        holder.setText(R.id.tv_name, subType.getTypeName());
                        GlideUtil.setMenu(getContext(), subType.getIconUrl(), holder.getView(R.id.iv_avatar));
                    }
                };
        // data is the category captured by this bind, so the reported category always matches the
        // row the cell sits in.
        subTypes.setOnItemClickListener((adapter, view, position) -> {
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(adapter, data, position);
            }
        });
        grid.setAdapter(subTypes);
    }
}
