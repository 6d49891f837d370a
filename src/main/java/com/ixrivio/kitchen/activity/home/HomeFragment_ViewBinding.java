/*
 * Looks up HomeFragment's search box, two icons, list and refresh layout under the source view and
 * stores them in its fields. unbind sets all five fields back to null exactly once. Each lookup
 * throws, naming the field, if its view is missing or has another type.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Wires the fragment's fields to its views; unbind clears them again.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh field comes from the view with id smartRefreshLayout, not from an id named
    // refresh as in the other fragments.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is the only state; once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivMenu = null;
    target.ivSpeak = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
