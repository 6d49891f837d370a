/*
 * Binds the upload-cookbook activity's views by resource ID into its fields and sends clicks on
 * the next button and the back image to its onViewClick; unbind undoes all of it. The lookups are
 * required ones, so a missing view fails while binding rather than later.
 */
package com.ixrivio.kitchen.activity.cookbook;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class UploadCookBookActivity_ViewBinding implements Unbinder {
  private UploadCookBookActivity target;

  /**
   * Kept, like ivBackView, only so unbind can detach the click listener set on it.
   */
  private View btNextView;

  private View ivBackView;

  @UiThread
  public UploadCookBookActivity_ViewBinding(UploadCookBookActivity target) {
    // With no separate root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCookBookActivity_ViewBinding(final UploadCookBookActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    View view;
    // The next button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_nex, "field 'btNext' and method 'onViewClick'");
    target.btNext = Utils.castView(view, R.id.bt_nex, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCookBookActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.tvAgree = null;
    target.btNext = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
