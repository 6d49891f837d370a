/*
 * Shows ingredient categories as cells with a name and an image. The image is loaded through
 * GlideUtil.setMenu, the same loader the cookbook category cells use.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.IngredientsClassBean;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class IngredientClassAdapter extends BaseQuickAdapter<IngredientsClassBean, BaseViewHolder> {

    public IngredientClassAdapter(int layoutResId, @Nullable List<IngredientsClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IngredientsClassBean data) {
        helper.setText(R.id.tv_name, data.getName());
        // The view is fetched on each bind, so a recycled cell's image is replaced for the new
        // category.
        GlideUtil.setMenu(getContext(), data.getImageUrl(), helper.getView(R.id.iv_avatar));
    }
}
