/*
 * Connects UserAgreementActivity to its layout: the constructor stores the title and content views
 * in the activity's fields and gives the back icon a debounced listener that calls the no-argument
 * onViewClick. unbind nulls the fields and detaches the listener, and a second unbind throws.
 */
package com.ixrivio.kitchen.activity.privacy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

/**
 * Binds the title, the text and the back click of UserAgreementActivity.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View backView;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Looks in the decor view, so it works only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a TextView, throws IllegalStateException with this field
    // named.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because onViewClick takes no parameter.
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Detached so the back icon no longer holds the listener that refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
