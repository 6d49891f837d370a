package app.adapter;

import c.d.a.c.a.f_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.util.GlideUtil;

import h.c.a.d_2;
import h.c.a.e_2;

import java.util.List;
import java.util.Locale;

public class CoursePlayAdapter extends f_2<DishesInfo.CourseDtosBean, BaseViewHolder> {
    /**
     * Position of the playing step, or -1 when nothing plays.
     */
    private int selectedPosition = -1;
    private final int stepTotal;

    public CoursePlayAdapter(int layoutResId, @e_2 List<DishesInfo.CourseDtosBean> data, int stepTotal) {
        super(layoutResId, data);
        this.stepTotal = stepTotal;
    }

    @Override
    public void K(@d_2 BaseViewHolder helper, DishesInfo.CourseDtosBean data) {
        // Compared with selectedPosition, so callers must pass layout positions.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_step, String.format(Locale.getDefault(),
                T().getResources().getString(R.string.words_step_number),
                data.getCourseStep(), stepTotal));
        GlideUtil.setPicture(T(), data.getCourseResuourceUrl(), helper.getView(com.chad.library.R.id.image));
        helper.setText(R.id.tv_description, data.getCourseDescribe());

        // Only the row at selectedPosition shows pause; every other row, and every row when
        // nothing plays, shows play.
        if (selectedPosition == -1) {
            helper.setImageResource(R.id.iv_play, R.drawable.icon_big_play);
            helper.setText(R.id.tv_play_order, "播放");
        } else if (selectedPosition == position) {
            helper.setImageResource(R.id.iv_play, R.drawable.icon_big_pause);
            helper.setText(R.id.tv_play_order, "暂停");
        } else {
            helper.setImageResource(R.id.iv_play, R.drawable.icon_big_play);
            helper.setText(R.id.tv_play_order, "播放");
        }

    }

    /**
     * Redraws every row, because both the old and the new playing rows change. Passing -1 resets
     * all rows to play.
     */
    public void setPlayingPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
