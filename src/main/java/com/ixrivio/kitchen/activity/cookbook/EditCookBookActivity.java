/*
 * Lets the user edit a recipe: its text fields, a cover image, an ingredient list and a step list.
 * The step rows accept pictures and held-down voice input. initData binds both adapters to the
 * shared foods and steps lists. It then either asks the presenter for a draft by id, which comes
 * back through showDishForEdit, or seeds a new recipe from the intent extras. Image picks record
 * uploadPosition before the picker opens, and showFileUploaded uses it to route the uploaded URL
 * to the cover or to one step. Save and release both pass collectDish() to the presenter, and each
 * result callback toasts and finishes with a result.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.NonNull;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.DishStepAdapter;
import app.adapter.FoodInfoAdapter;
import app.contract.DishesInfoContract;
import app.presenter.DishEditPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.api.bean.FileTypeEnum;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.PermissionUtil;
import com.ixrivio.kitchen.util.PictureSelectorUtil;
import com.ixrivio.kitchen.util.SpeakUtil;
import com.ixrivio.kitchen.util.StringUtil;
import com.ixrivio.kitchen.util.ViewUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：编辑菜谱. Opened with "cookName" and "adviceFoodList" for a new recipe, or with the
 * draft "id". Saves a draft or publishes; both finish with a result.
 */
public class EditCookBookActivity extends BaseMvpActivity<DishEditPresenter> implements DishesInfoContract.View2,
        OnItemChildClickListener, DishStepAdapter.OnRecordTouchListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.et_cook_name)
    public EditText etCookName;
    @BindView(R.id.et_brief)
    public EditText etBrief;
    @BindView(R.id.et_time)
    public EditText etTime;
    @BindView(R.id.et_difficulty)
    public EditText etDifficulty;
    @BindView(R.id.recyclerView_food)
    public RecyclerView recyclerViewFood;
    @BindView(R.id.recyclerView_step)
    public RecyclerView recyclerViewStep;

    /**
     * Starts as a blank recipe in initData and is replaced by the loaded draft in showDishForEdit;
     * collectDish writes the typed fields into whichever object is current.
     */
    private DishesInfo dishesInfo;
    /**
     * Held by the adapters, which write the typed text back into these beans.
     */
    private final List<DishesInfo.FoodDtosBean> foods = new ArrayList<>();
    private final List<DishesInfo.CourseDtosBean> steps = new ArrayList<>();
    private FoodInfoAdapter foodAdapter;
    private DishStepAdapter stepAdapter;
    /**
     * -1 while the cover image is being uploaded, otherwise the step whose image is.
     */
    private int uploadPosition = -1;

    /**
     * 选择图片回调
     */
    private final OnResultCallbackListener<LocalMedia> pictureCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first picked item is uploaded. The file type follows uploadPosition as it
            // stood when the picker opened: -1 gives the album type for the cover, and any step
            // index gives the step type.
            presenter.uploadFile(result.get(0).getCompressPath(),
                    uploadPosition == -1 ? FileTypeEnum.PROD_ALBUM : FileTypeEnum.COOK_STEP);
        }

        // Cancelling leaves uploadPosition as it is; both picker entry points set it again before
        // opening.
        @Override
        public void onCancel() {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_cook_book;
    }

    @Override
    public DishEditPresenter createPresenter() {
        return new DishEditPresenter();
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_edit_cookbook));
        ViewUtil.initCanScrollRecyclerView(this, recyclerViewFood);
        ViewUtil.initCanScrollRecyclerView(this, recyclerViewStep);
        // The adapters keep these exact list instances, so every later change is made by mutating
        // foods or steps and then notifying; the lists are never reassigned.
        foodAdapter = new FoodInfoAdapter(R.layout.item_edit_food, foods);
        recyclerViewFood.setAdapter(foodAdapter);
        stepAdapter = new DishStepAdapter(R.layout.item_edit_step, steps);
        stepAdapter.setRecordTouchListener(this);
        stepAdapter.addChildClickViewIds(R.id.image);
        stepAdapter.setOnItemChildClickListener(this);
        recyclerViewStep.setAdapter(stepAdapter);

        // A blank recipe with an empty BaseDto lets collectDish write into getBaseDto() for a new
        // recipe without a null check.
        dishesInfo = new DishesInfo();
        dishesInfo.setBaseDto(new DishesInfo.BaseDtoBean());
        // A missing "id" extra reads as 0, which means a new recipe rather than a draft.
        int id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            presenter.loadDishForEdit(id);
        } else {
            etCookName.setText(getIntent().getStringExtra("cookName"));
            List<DishesInfo.FoodDtosBean> adviceFoods = getIntent().getParcelableArrayListExtra("adviceFoodList");
            if (adviceFoods != null) {
                foods.addAll(adviceFoods);
            }
            // A new recipe starts with one blank step row, so the step list is never empty on
            // screen.
            steps.add(new DishesInfo.CourseDtosBean());
            foodAdapter.notifyDataSetChanged();
            stepAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDishForEdit(DishesInfo data) {
        dishesInfo = data;
        // The draft id stays on the recipe, so saving updates this draft and publishing removes it.
        dishesInfo.getBaseDto().setId(getIntent().getIntExtra("id", 0));
        DishesInfo.BaseDtoBean base = data.getBaseDto();
        etCookName.setText(base.getCookName());
        etBrief.setText(base.getCookBrief());
        etTime.setText(base.getCookTime());
        etDifficulty.setText(base.getCookDifficulty());
        // With no stored cover URL, ivCover keeps whatever image the layout gives it.
        if (!StringUtil.isEmpty(base.getCookResuourceUrl())) {
            GlideUtil.setPicture(this, base.getCookResuourceUrl(), ivCover);
        }
        // Cleared and refilled in place rather than reassigned, because the adapters hold these
        // list objects.
        foods.clear();
        if (data.getFoodDtos() != null) {
            foods.addAll(data.getFoodDtos());
        }
        steps.clear();
        if (data.getCourseDtos() != null) {
            steps.addAll(data.getCourseDtos());
        }
        // Keeps the rule from initData: a draft with no steps still shows one blank step row.
        if (steps.isEmpty()) {
            steps.add(new DishesInfo.CourseDtosBean());
        }
        foodAdapter.notifyDataSetChanged();
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the typed fields into the recipe; ingredients and steps are already current.
     */
    private DishesInfo collectDish() {
        DishesInfo.BaseDtoBean base = dishesInfo.getBaseDto();
        base.setCookName(getTextString(etCookName));
        base.setCookBrief(getTextString(etBrief));
        base.setCookTime(getTextString(etTime));
        base.setCookDifficulty(getTextString(etDifficulty));
        // Hands over the same lists the adapters edit, so the ingredient and step text typed in
        // the rows is already in them.
        dishesInfo.setFoodDtos(foods);
        dishesInfo.setCourseDtos(steps);
        return dishesInfo;
    }

    @Override
    public void showFileUploaded(FileBean data) {
        // For example, tapping the image in the third step sets uploadPosition to 2, so the URL
        // lands in steps.get(2) and only that row is redrawn. A cover upload (-1) stores the URL
        // on the base and shows it in ivCover.
        if (uploadPosition == -1) {
            dishesInfo.getBaseDto().setCookResuourceUrl(data.getFileUrl());
            GlideUtil.setPicture(this, data.getFileUrl(), ivCover);
        } else {
            steps.get(uploadPosition).setCourseResuourceUrl(data.getFileUrl());
            stepAdapter.notifyItemChanged(uploadPosition);
        }
    }

    @Override
    public void showSaveResult(Integer data) {
        showToast(getString(R.string.words_operation_success));
        finishWithResult();
    }

    @Override
    public void showUpdateResult(Boolean data) {
        showToast(getString(R.string.words_operation_success));
        finishWithResult();
    }

    /**
     * 步骤图片
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the image child registered in initData is routed here; its position becomes the
        // upload target.
        if (view.getId() == R.id.image) {
            uploadPosition = position;
            PictureSelectorUtil.selectorImage(this, pictureCallback);
        }
    }

    /**
     * Hold to speak: the recognised text is appended to the step's description.
     */
    @Override
    public void onRecordTouch(TextView record, MotionEvent event, DishesInfo.CourseDtosBean data, int position) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recognition starts only when the permission check returns true. UP and CANCEL
                // still reset the label and call stopSpeak even if nothing was started.
                if (PermissionUtil.getAudioPermission(this)) {
                    record.setText(getString(R.string.words_release_end));
                    SpeakUtil.getInstance().startSpeak(new SpeakUtil.OnSpeakListener() {
                        @Override
                        public void onSpeakResult(String result) {
                            // An empty or null description counts as "", so text is appended
                            // without a "null" prefix. For example, "切片" plus a result "下锅" gives
                            // "切片下锅".
                            String text = StringUtil.isEmpty(data.getCourseDescribe()) ? "" : data.getCourseDescribe();
                            data.setCourseDescribe(text + result);
                            stepAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void showSpeakDialog() {
                        }
                    }, 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                record.setText(getString(R.string.words_hold_speak));
                SpeakUtil.getInstance().stopSpeak();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.tv_add_food, R.id.tv_add_step, R.id.bt_save, R.id.bt_release})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                // -1 marks the cover as the upload target before the larger-image picker opens.
                uploadPosition = -1;
                PictureSelectorUtil.selectorBigImage(this, pictureCallback);
                break;
            case R.id.tv_add_food:
                foods.add(new DishesInfo.FoodDtosBean());
                // The new blank row is at the old size; with 3 ingredients it is inserted at index
                // 3.
                foodAdapter.notifyItemInserted(foods.size() - 1);
                break;
            case R.id.tv_add_step:
                steps.add(new DishesInfo.CourseDtosBean());
                stepAdapter.notifyItemInserted(steps.size() - 1);
                break;
            case R.id.bt_save:
                // Both buttons call collectDish first, so the text in the four EditTexts is copied
                // into the recipe before it is sent.
                presenter.saveDish(collectDish());
                break;
            case R.id.bt_release:
                presenter.updateDish(collectDish());
                break;
        }
    }
}
