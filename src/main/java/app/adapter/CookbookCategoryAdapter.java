/*
 * Binds each CookbookCategoryBean to a grid or list cell showing the category name and an icon. A
 * trailing "more" entry gets a bundled drawable instead of a remote image.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.CookbookCategoryBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class CookbookCategoryAdapter extends BaseQuickAdapter<CookbookCategoryBean, BaseViewHolder> {

    public CookbookCategoryAdapter(int layoutResId, @Nullable List<CookbookCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CookbookCategoryBean data) {
        helper.setText(R.id.tv_name, data.getTypeName());
        // The "more" cell is found by comparing the displayed name with the localized words_more
        // string. Any category whose name equals that text also gets icon_more.
        if (data.getTypeName().equals(getContext().getString(R.string.words_more))) {
            helper.setImageResource(R.id.iv_avatar, R.drawable.icon_more);
        } else {
            GlideUtil.setMenu(getContext(), data.getIconUrl(), helper.getView(R.id.iv_avatar));
        }
    }
}
