/*
 * Connects LoginActivity's views to its fields and click handler. The two-argument constructor
 * finds each view under source and writes the account field, password field and login button into
 * the target's public fields. It then gives the login button, back icon and register link click
 * listeners that all call onViewClick. The one-argument form uses the window's decor view as
 * source, and unbind undoes all of this once.
 */
package com.ixrivio.kitchen.activity.login;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;

  private View ivBackView;

  private View tvRegisteredView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // findRequiredView throws if the layout has no view with this id, putting the description
    // string in the message; one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching, so a double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "method 'onViewClick'");
    tvRegisteredView = view;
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
    LoginActivity target = this.target;
    // A second unbind is rejected rather than ignored, and target is cleared right after so this
    // check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.btLogin = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisteredView.setOnClickListener(null);
    tvRegisteredView = null;
  }
}
