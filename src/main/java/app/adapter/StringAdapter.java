/*
 * Shows a list of plain strings, writing each item as it is into the tv_name view of the layout
 * given to the constructor, so that layout must contain that id.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 通用的
 */
public class StringAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> {
    public StringAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
