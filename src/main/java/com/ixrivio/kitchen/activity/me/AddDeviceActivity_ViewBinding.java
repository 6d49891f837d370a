/*
 * Connects AddDeviceActivity to its layout. The constructor looks up each view field by id,
 * assigns it to the activity, and sets a click listener on five views, all of which forward to
 * onViewClick. Views that got listeners are kept in fields so unbind can remove those listeners.
 * unbind clears the activity's view fields and the listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls it first, which is how a repeated unbind is detected.
   */
  private AddDeviceActivity target;

  private View tvOnBluetoothView;

  private View tvNotBoundView;

  private View btResearchView;

  private View btBoundView;

  private View btNotBoundView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.searchingGroup = Utils.findRequiredViewAsType(source, R.id.group1, "field 'searchingGroup'", Group.class);
    target.foundGroup = Utils.findRequiredViewAsType(source, R.id.group2, "field 'foundGroup'", Group.class);
    target.tvWeigh = Utils.findRequiredViewAsType(source, R.id.tv_weigh, "field 'tvWeigh'", TextView.class);
    target.tvWeighUnit = Utils.findRequiredViewAsType(source, R.id.tv_weigh_unit, "field 'tvWeighUnit'", TextView.class);
    // tv_on_bluetooth is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_on_bluetooth, "field 'tvOnBluetooth' and method 'onViewClick'");
    target.tvOnBluetooth = Utils.castView(view, R.id.tv_on_bluetooth, "field 'tvOnBluetooth'", TextView.class);
    tvOnBluetoothView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous one has been handled,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    // tv_not_bound, bt_research, bt_bound and bt_not_bound have no field; only their views are
    // kept, so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_not_bound, "method 'onViewClick'");
    tvNotBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_research, "method 'onViewClick'");
    btResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bound, "method 'onViewClick'");
    btBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_not_bound, "method 'onViewClick'");
    btNotBoundView = view;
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
    AddDeviceActivity target = this.target;
    // Nulling target before the rest makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchingGroup = null;
    target.foundGroup = null;
    target.tvWeigh = null;
    target.tvWeighUnit = null;
    target.tvOnBluetooth = null;
    target.ivWifi = null;
    target.tvTips1 = null;

    // Removing the listeners stops these views from calling into the unbound activity.
    tvOnBluetoothView.setOnClickListener(null);
    tvOnBluetoothView = null;
    tvNotBoundView.setOnClickListener(null);
    tvNotBoundView = null;
    btResearchView.setOnClickListener(null);
    btResearchView = null;
    btBoundView.setOnClickListener(null);
    btBoundView = null;
    btNotBoundView.setOnClickListener(null);
    btNotBoundView = null;
  }
}
