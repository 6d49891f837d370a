/*
 * Binds SearchBackActivity's title, radio group, two edit fields and length label to its fields.
 * Taps on the back icon and on the submit button both go to the same onViewClick, which tells them
 * apart by view id. Lookups are required, so a missing or mistyped view stops construction with an
 * exception naming the field. unbind clears the fields and both listeners and may run once.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class SearchBackActivity_ViewBinding implements Unbinder {
  private SearchBackActivity target;

  /**
   * backView and submitView are held only so unbind can remove their listeners.
   */
  private View backView;

  private View submitView;

  @UiThread
  public SearchBackActivity_ViewBinding(SearchBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBackActivity_ViewBinding(final SearchBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onViewClick can switch on its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBackActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.radioGroup = null;
    target.etContent = null;
    target.etPhone = null;
    target.tvLength = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
