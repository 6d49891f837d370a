/*
 * Collects a custom food from the user and submits it through the presenter. Name, count, unit and
 * calories are required; protein, fat, carbohydrates and a photo are optional. Choosing a photo
 * uploads the first picked image, and onFileUploaded stores the returned URL and shows it. Text
 * watchers on the four required fields turn the add button on only when all four hold text, and
 * the radio group sets unitType. The presenter reports a finished save through onSaveFinished,
 * which closes the screen with a result.
 */
package com.ixrivio.kitchen.activity.diet;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.ClickUtil;
import com.ixrivio.kitchen.util.GlideUtil;
import com.ixrivio.kitchen.util.PictureSelectorUtil;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.List;

import app.presenter.CustomizeFoodPresenter;
import app.contract.CustomizeFoodContract;

/**
 * 自定义营养成分
 */
@SuppressLint("NonConstantResourceId")
public class CustomizeFoodActivity extends BaseMvpActivity<CustomizeFoodPresenter> implements CustomizeFoodContract.CustomizeFoodView, RadioGroup.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_food_name)
    public EditText etFoodName;
    @BindView(R.id.et_food_count)
    public EditText etFoodCount;
    @BindView(R.id.et_calories)
    public EditText etCalories;
    @BindView(R.id.et_unit)
    public EditText etUnit;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.iv_photos)
    public ImageView ivPhotos;
    @BindView(R.id.et_protein)
    public EditText etProtein;
    @BindView(R.id.et_fat)
    public EditText etFat;
    @BindView(R.id.et_carbohydrates)
    public EditText etCarbohydrates;
    @BindView(R.id.bt_add)
    public Button btAdd;

    /**
     * 已上传图片的地址
     */
    private String photoUrl;

    /**
     * 选择图片回调
     */
    private final OnResultCallbackListener<LocalMedia> pictureCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            // Only the first selected item is uploaded, using its compressed path. The upload
            // result comes back through onFileUploaded.
            presenter.uploadFile(result.get(0).getCompressPath());
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 1 when rb_kcal is checked, otherwise 2. It stays 1 until the radio selection changes.
     */
    private int unitType = 1;

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.words_add_customize_ingredients));
        radioGroup.setOnCheckedChangeListener(this);
        // Only the four required fields are watched. The protein, fat and carbohydrate fields
        // never affect whether the add button is enabled.
        etFoodName.addTextChangedListener(this);
        etFoodCount.addTextChangedListener(this);
        etUnit.addTextChangedListener(this);
        etCalories.addTextChangedListener(this);
    }

    @Override
    public CustomizeFoodPresenter createPresenter() {
        return new CustomizeFoodPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_food;
    }

    @OnClick({R.id.iv_back, R.id.iv_photos, R.id.bt_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_photos:
                PictureSelectorUtil.selectorImage(this, pictureCallback);
                break;
            case R.id.bt_add:
                // Skips taps that ClickUtil counts as too fast, so one tap can't send the same
                // food twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // photoUrl is still null if no upload has finished yet. The optional fields go
                // through parseNumber, so a blank protein field is sent as 0.
                presenter.addCustomizeFood(getFoodNameText(), parseNumber(getFoodCountText()), parseNumber(getCaloriesText()), unitType, parseNumber(getCarbohydratesText()), getUnitText(), parseNumber(getFatText()), parseNumber(getProteinText()), photoUrl);
                break;
        }
    }

    @Override
    public void onFileUploaded(FileBean fileBean) {
        // A later upload replaces the stored URL, so only the most recent photo is submitted.
        photoUrl = fileBean.getFileUrl();
        GlideUtil.setPicture(this, photoUrl, ivPhotos);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rb_kcal, including a cleared selection, maps to 2.
        if (checkedId == R.id.rb_kcal) {
            unitType = 1;
        } else {
            unitType = 2;
        }
    }

    /**
     * An empty (optional) field counts as 0.
     */
    private double parseNumber(String text) {
        // For example, "12.5" gives 12.5 and "" gives 0.
        return StringUtil.isEmpty(text) ? 0 : Double.parseDouble(text);
    }

    private String getProteinText() {
        return etProtein.getText().toString();
    }

    private String getFatText() {
        return etFat.getText().toString();
    }

    private String getCarbohydratesText() {
        return etCarbohydrates.getText().toString();
    }

    private String getUnitText() {
        return etUnit.getText().toString();
    }

    private String getCaloriesText() {
        return etCalories.getText().toString();
    }

    private String getFoodCountText() {
        return etFoodCount.getText().toString();
    }

    private String getFoodNameText() {
        return etFoodName.getText().toString();
    }

    @Override
    public void onSaveFinished(Boolean responseBean) {
        finishWithResult();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-checks all four required fields whenever any one of them changes. For example, name
        // "Rice", count "1", unit "bowl" and empty calories leave the button disabled until
        // calories is typed.
        setViewEnabled(btAdd, !(StringUtil.isEmpty(getFoodNameText()) || StringUtil.isEmpty(getFoodCountText()) || StringUtil.isEmpty(getUnitText()) || StringUtil.isEmpty(getCaloriesText())));
    }
}
