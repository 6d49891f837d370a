/*
 * Starts a recipe upload. The user types a dish name, and the next button is enabled only while
 * the name is non-empty. Tapping next asks DishSearchPresenter for dishes matching the name. The
 * reply arrives in onAdviceFoodsLoaded, which opens EditCookBookActivity with the name and the
 * suggested foods and then closes this screen. An agreement line carries a link to
 * UserAgreementActivity.
 */
package com.ixrivio.kitchen.activity.cookbook;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.DishesContract;
import app.presenter.DishSearchPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.activity.privacy.UserAgreementActivity;
import com.ixrivio.kitchen.api.bean.DishesInfo;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.FullScreenUtil;
import com.ixrivio.kitchen.util.NoUnderlineSpan;
import com.ixrivio.kitchen.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadCookBookActivity extends BaseMvpActivity<DishSearchPresenter> implements
    DishesContract.View2, TextWatcher {

  /**
   * Kept as an ArrayList because putParcelableArrayListExtra takes that type.
   */
  private final ArrayList<DishesInfo.FoodDtosBean> adviceFoods = new ArrayList<>();

  @BindView(R.id.bt_nex)
  public Button btNext;
  @BindView(R.id.et_name)
  public EditText etName;
  @BindView(R.id.tv_agree)
  public TextView tvAgree;
  @BindView(R.id.tv_title)
  public TextView tvTitle;

  private SpannableString getAgreementText() {
    String text = getString(R.string.words_agree_upload);
    SpannableString spannableString = new SpannableString(text);
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        navigateTo(UserAgreementActivity.class);
      }
    };
    // The link covers characters 8 to 13 of the agreement resource, with the end exclusive. The
    // offsets are fixed, so rewording the string needs new offsets, and a text shorter than 14
    // characters makes setSpan throw.
    spannableString.setSpan(clickableSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
    // NoUnderlineSpan is laid over exactly the same range as the link.
    spannableString.setSpan(noUnderlineSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  private String getNameText() {
    return etName.getText().toString();
  }

  @Override
  public void afterViews() {
    tvAgree.setText(getAgreementText());
    // A ClickableSpan only receives taps when its TextView has LinkMovementMethod; the transparent
    // highlight colour hides the highlight shown when the link is pressed.
    tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
  }

  @Override
  public void initData() {
    FullScreenUtil.getInstance().fullScreen(this, true);
    tvTitle.setText(getString(R.string.words_upload_cookbook));
    etName.addTextChangedListener(this);
  }

  @Override
  public DishSearchPresenter createPresenter() {
    return new DishSearchPresenter();
  }

  @Override
  public void onAdviceFoodsLoaded(List<DishesInfo.FoodDtosBean> data) {
    // Each reply replaces the suggestions, so a second reply doesn't repeat them.
    adviceFoods.clear();
    adviceFoods.addAll(data);
    Intent intent = new Intent(UploadCookBookActivity.this, EditCookBookActivity.class);
    // The name is read when the reply arrives, not when next was tapped.
    intent.putExtra("cookName", getNameText());
    intent.putParcelableArrayListExtra("adviceFoodList", adviceFoods);
    startActivity(intent);
    finish();
  }

  @Override
  public void afterTextChanged(Editable s) {
    // An empty name disables next, and the button state follows every edit.
    setViewEnabled(btNext, !StringUtil.isEmpty(getNameText()));
  }

  @OnClick({R.id.iv_back, R.id.bt_nex})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.bt_nex:
        presenter.searchDishes(getNameText());
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_upload_cook_book;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
