/*
 * Looks up PersonalActivity's title, avatar image and nickname text in a view tree and stores them
 * in its public fields. The back icon and the avatar and nickname rows each get a debounced
 * listener that passes the clicked view to onViewClick, which switches on the id. The three
 * listener views are held so unbind can detach them; unbind also nulls the fields and throws when
 * the bindings were already cleared.
 */
package com.ixrivio.kitchen.activity.set;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

/**
 * Binds PersonalActivity's title, avatar and nickname, and routes the back, avatar and nickname
 * clicks to onViewClick.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View backView;

  private View avatarView;

  private View nicknameView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searches the decor view, so the layout must be set before the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fails with IllegalStateException naming the field if iv_avatar is missing or not an
    // ImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the view's id is what picks the action.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_avatar, "method 'onViewClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_nickname, "method 'onViewClick'");
    nicknameView = view;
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
    PersonalActivity target = this.target;
    // unbind nulls target on its first run, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;

    // Detaching each listener stops the views from reaching the activity through the anonymous
    // listeners that captured it.
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
  }
}
