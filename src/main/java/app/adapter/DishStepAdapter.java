/*
 * Shows the editable steps of a dish and keeps each step bean matched to what the user does in its
 * row. convert numbers the step from its position, shows the step's picture or an upload
 * placeholder and its text, then installs a touch handler on the recording area and a focus
 * handler on the description. Both handlers capture the bound position and compare it with the
 * position tag on the view. Typed text reaches the bean through a TextWatcher that exists only
 * while the field has focus.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.StringUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 菜单步骤
 */
public class DishStepAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DishesInfo.CourseDtosBean, BaseViewHolder> {
    /**
     * Must be set through setRecordTouchListener before the first touch on a recording area,
     * because handleRecordTouch calls it directly.
     */
    private OnRecordTouchListener recordTouchListener;

    public interface OnRecordTouchListener {
        void onRecordTouch(TextView record, MotionEvent event, DishesInfo.CourseDtosBean data, int position);
    }

    public void setRecordTouchListener(OnRecordTouchListener listener) {
        this.recordTouchListener = listener;
    }

    public DishStepAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<DishesInfo.CourseDtosBean> data) {
        super(layoutResId, data);
    }

    /**
     * 处理录音触摸事件
     */
    private boolean handleRecordTouch(TextView tvRecord, int position, DishesInfo.CourseDtosBean data, View v, MotionEvent event) {
        // The tag holds the position from the latest bind, and a touch is forwarded only when it
        // equals the position this handler captured. The method returns true even when nothing is
        // forwarded, so the view keeps the gesture and later MOVE and UP events still arrive.
        if ((int) tvRecord.getTag() == position) {
            recordTouchListener.onRecordTouch(tvRecord, event, data, position);
        }
        return true;
    }

    /**
     * 处理描述文本变化
     */
    private void handleDescriptionFocus(EditText etContent, int position, DishesInfo.CourseDtosBean data, View v, boolean hasFocus) {
        if (hasFocus) {
            // The watcher lives while the field has focus and is removed when it loses it.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int tag = (int) etContent.getTag();
                    if (tag == position) {
                        data.setCourseDescribe(s.toString());
                    }
                }
            };
            // The watcher is kept under the key R.id.et_content, a slot separate from the plain
            // position tag. This leaves the tag read in afterTextChanged intact and lets the
            // focus-loss branch find this exact watcher.
            etContent.setTag(R.id.et_content, watcher);
            etContent.addTextChangedListener(watcher);
        } else {
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag(R.id.et_content));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NotNull BaseViewHolder helper, DishesInfo.CourseDtosBean item) {
        // The step number comes from the layout position, so the row at position 2 is stored and
        // shown as step 3.
        final int position = helper.getLayoutPosition();
        EditText etContent = helper.getView(R.id.et_content); // 描述
        View viewRecord = helper.getView(R.id.view_record); // 录音背景
        TextView tvRecord = helper.getView(R.id.tv_record); // 录音
        tvRecord.setTag(position);
        etContent.setTag(position);
        item.setCourseStep(position + 1);
        helper.setText(R.id.tv_step, StringUtil.format(R.string.words_steps_number, item.getCourseStep()));
        if (!StringUtil.isEmpty(item.getCourseResuourceUrl())) {
            GlideUtil.setPicture(getContext(), item.getCourseResuourceUrl(), helper.getView(R.id.image)); // 图片
        } else {
            helper.setImageResource(R.id.image, R.drawable.icon_upload_img); // 图片
        }
        if (!StringUtil.isEmpty(item.getCourseDescribe())) {
            helper.setText(R.id.et_content, String.valueOf(item.getCourseDescribe())); // 描述
        } else {
            helper.setText(R.id.et_content, "");
        }
        // Listeners are replaced on every bind, and each captures this bind's position and bean.
        viewRecord.setOnTouchListener((v, event) -> handleRecordTouch(tvRecord, position, item, v, event));
        etContent.setOnFocusChangeListener((v, hasFocus) -> handleDescriptionFocus(etContent, position, item, v, hasFocus));
    }

}
