/*
 * Binds SetActivity to its layout: the title and log-out text go into the activity's fields. The
 * log-out, back, user-agreement and privacy-policy views each get a debounced listener that hands
 * the clicked view to onViewClick. The log-out view is both a field and a click target, so it is
 * found once and then cast. unbind undoes both steps and throws if run a second time.
 */
package com.ixrivio.kitchen.activity.set;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

/**
 * Binds SetActivity's title and log-out row, and routes the four row clicks to onViewClick.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View backView;

  private View userAgreementView;

  private View privacyPolicyView;

  /**
   * Also the view stored in tvLogout; kept so unbind can remove its listener.
   */
  private View logoutView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Looks in the decor view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClick'");
    // castView throws IllegalStateException naming tvLogout if the view found is not a TextView.
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all four views and tells them apart by the id of p0.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClick'");
    privacyPolicyView = view;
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
    SetActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLogout = null;

    // Each of the four held views loses its listener, so none keeps a path to the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
