/*
 * Collects feedback on search results through FeedbackPresenter: the user picks one of four
 * reasons, types a description and a phone number, and submits. The radio group listener keeps
 * resultType and resultText in step, and a text watcher on the description keeps a length label
 * current. The submit button hands all four values to the presenter. On success, onSubmitSuccess
 * shows a toast and closes the screen.
 */
package com.ixrivio.kitchen.activity.cookbook;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.PreferenceContract;
import app.presenter.FeedbackPresenter;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.BaseMvpActivity;
import com.ixrivio.kitchen.util.StringUtil;

public class SearchBackActivity extends BaseMvpActivity<FeedbackPresenter> implements
    PreferenceContract.View2, RadioGroup.OnCheckedChangeListener, TextWatcher {

  /**
   * resultType and resultText always change together. The starting type 1 pairs with the
   * irrelevant-result text that initData sets, as in the radioButton1 case, so a submit without
   * touching the group sends that pair. resultText stays null until initData runs.
   */
  private int resultType = 1;
  private String resultText;

  @BindView(R.id.et_content)
  public EditText etContent;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.radioGroup)
  public RadioGroup radioGroup;
  @BindView(R.id.tv_length)
  public TextView tvLength;
  @BindView(R.id.tv_title)
  public TextView tvTitle;

  private String getContentText() {
    return etContent.getText().toString();
  }

  private String getPhoneText() {
    return etPhone.getText().toString();
  }

  @Override
  public void initData() {
    tvTitle.setText(getString(R.string.words_search_back));
    resultText = getString(R.string.words_result_irrelevant);
    radioGroup.setOnCheckedChangeListener(this);
    etContent.addTextChangedListener(this);
  }

  @Override
  public FeedbackPresenter createPresenter() {
    return new FeedbackPresenter();
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only etContent has this watcher, so the label counts description characters; typing five
    // characters formats the length resource with 5.
    tvLength.setText(StringUtil.format(R.string.words_length, s.length()));
  }

  @Override
  public void onSubmitSuccess(Boolean bean) {
    showToast(getString(R.string.words_operation_success));
    finish();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.radioButton1:
        resultType = 1;
        resultText = getString(R.string.words_result_irrelevant);
        break;
      case R.id.radioButton2:
        resultType = 2;
        resultText = getString(R.string.words_result_many);
        break;
      case R.id.radioButton3:
        resultType = 3;
        resultText = getString(R.string.words_result_few);
        break;
      case R.id.radioButton4:
        resultType = 4;
        resultText = getString(R.string.words_other);
        break;
      // Any other id, such as the -1 a cleared RadioGroup reports, keeps the previous pair.
      default:
        break;
    }
  }

  @OnClick({R.id.iv_back, R.id.bt_submit})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.bt_submit:
        // The arguments go in the order type, reason text, description, phone. Both texts are read
        // at tap time.
        presenter.submitFeedback(
            resultType,
            resultText,
            getContentText(),
            getPhoneText());
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_search_back;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
