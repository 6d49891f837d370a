package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.GlideUtil;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;

public class CookbookCategoryAdapter extends f_2<CookbookCategoryBean, BaseViewHolder> {

    public CookbookCategoryAdapter(int layoutResId, @e_2 List<CookbookCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, CookbookCategoryBean data) {
        helper.setText(R.id.tv_name, data.getTypeName());
        // A category whose name equals the localized "more" string gets the bundled icon instead
        // of a remote one. A null type name throws here.
        if (data.getTypeName().equals(T().getString(R.string.words_more))) {
            helper.setImageResource(R.id.iv_avatar, R.drawable.icon_more);
        } else {
            GlideUtil.setMenu(T(), data.getIconUrl(), helper.getView(R.id.iv_avatar));
        }
    }
}
