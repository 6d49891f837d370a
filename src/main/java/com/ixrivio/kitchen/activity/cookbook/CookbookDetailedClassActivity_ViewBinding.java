/*
 * Binds the activity's title, tab layout and list views to its fields, and attaches its back
 * button to onViewClick. The one-argument constructor searches the window's decor view. Each
 * lookup requires the view to exist with the given type, and the label string names the field or
 * method in the error. unbind clears the fields and the click listener. It can run only once,
 * because target is nulled and a second call throws.
 */
package com.ixrivio.kitchen.activity.cookbook;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class CookbookDetailedClassActivity_ViewBinding implements Unbinder {
  private CookbookDetailedClassActivity target;

  private View backView;

  @UiThread
  public CookbookDetailedClassActivity_ViewBinding(CookbookDetailedClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookbookDetailedClassActivity_ViewBinding(CookbookDetailedClassActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", VerticalTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    // DebouncingOnClickListener drops clicks that come too quickly after one another, before
    // onViewClick is called.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CookbookDetailedClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above rather than clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
