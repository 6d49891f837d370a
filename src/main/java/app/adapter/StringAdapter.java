package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;

import h.c.a.d_2;

import java.util.List;

/**
 * 通用的
 */
public class StringAdapter extends c.d.a.c.a.f_2<String, BaseViewHolder> {
    public StringAdapter(int layoutResId, @h.c.a.e_2 List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Shows the item text unchanged in tv_name, with no formatting or fallback for an empty
     * string.
     */
    @Override
    public void K(@d_2 BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
