/*
 * Lists the steps of a course, each with a step counter, picture, description and a play/pause
 * control. The host calls setPlayingPosition with the layout position of the playing step, or -1.
 * The adapter then rebinds every row so only that step shows the pause icon and label.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.util.GlideUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;

public class CoursePlayAdapter extends BaseQuickAdapter<DishesInfo.CourseDtosBean, BaseViewHolder> {
    /**
     * -1 means nothing is playing. The initial value makes every row start with the play icon.
     */
    private int playingPosition = -1;
    /**
     * stepTotal is fixed at construction and is not derived from the list size. If steps are added
     * or removed later, the counter's total does not change.
     */
    private final int stepTotal;

    public CoursePlayAdapter(int layoutResId, @Nullable List<DishesInfo.CourseDtosBean> data, int stepTotal) {
        super(layoutResId, data);
        this.stepTotal = stepTotal;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DishesInfo.CourseDtosBean data) {
        // Compared with playingPosition, so callers must pass layout positions.
        int position = helper.getLayoutPosition();
        // Fills the words_step_number format with the step's own courseStep and stepTotal. For
        // example, step 3 of a 5-step course passes 3 and 5. The number comes from the bean, not
        // from the row position.
        helper.setText(R.id.tv_step, String.format(Locale.getDefault(),
                getContext().getResources().getString(R.string.words_step_number),
                data.getCourseStep(), stepTotal));
        GlideUtil.setPicture(getContext(), data.getCourseResuourceUrl(), helper.getView(R.id.image));
        helper.setText(R.id.tv_description, data.getCourseDescribe());

        // Only the row at playingPosition shows pause; every other row, and every row when
        // nothing plays, shows play.
        if (playingPosition == -1) {
            helper.setImageResource(R.id.iv_play, R.drawable.icon_big_play);
            helper.setText(R.id.tv_play_order, "播放");
        } else if (playingPosition == position) {
            helper.setImageResource(R.id.iv_play, R.drawable.icon_big_pause);
            helper.setText(R.id.tv_play_order, "暂停");
        } else {
            helper.setImageResource(R.id.iv_play, R.drawable.icon_big_play);
            helper.setText(R.id.tv_play_order, "播放");
        }

    }

    /**
     * Rebinding all rows clears the pause state from the previously playing row.
     */
    public void setPlayingPosition(int position) {
        this.playingPosition = position;
        notifyDataSetChanged();
    }
}
