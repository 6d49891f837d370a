/*
 * Connects a MeFragment to a given root view. It fills the avatar, name, two counter and tips
 * fields, then attaches a click listener to each of the nine menu views. Every listener forwards
 * the clicked view to the single onViewClick, which branches on the view id. Each clicked view is
 * kept in its own field so unbind can later detach its listener. unbind nulls the fragment's
 * fields and these views, and it throws if called a second time.
 */
package com.ixrivio.kitchen.activity.me;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These nine view fields are held only so unbind can remove their listeners; the fragment never
   * reads them.
   */
  private View viewInfo;

  private View tvScaleKitchen;

  private View tvKitchenNext;

  private View tvRecentlyViewed;

  private View tvDraft;

  private View tvSet;

  private View tvMyRecipe;

  private View tvRelease;

  private View tvBusiness;

  /**
   * Only the constructor that takes a view exists, so the caller must supply the inflated fragment
   * layout as source.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view is not of the requested type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFavoritedNumber = Utils.findRequiredViewAsType(source, R.id.tv_favorited_number, "field 'tvFavoritedNumber'", TextView.class);
    target.tvStudyNumber = Utils.findRequiredViewAsType(source, R.id.tv_study_number, "field 'tvStudyNumber'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_info, "method 'onViewClick'");
    viewInfo = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A quick second
    // tap, even on a different entry, is dropped until the first click has been handled, so only
    // one screen opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on is what lets onViewClick tell the nine entries apart by id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scale_kitchen, "method 'onViewClick'");
    tvScaleKitchen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kitchen_next, "method 'onViewClick'");
    tvKitchenNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recently_viewed, "method 'onViewClick'");
    tvRecentlyViewed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "method 'onViewClick'");
    tvDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClick'");
    tvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_recipe, "method 'onViewClick'");
    tvMyRecipe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClick'");
    tvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'onViewClick'");
    tvBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A repeated unbind throws here instead of dereferencing the views the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvFavoritedNumber = null;
    target.tvStudyNumber = null;
    target.tvTips = null;

    // Each listener is removed before its view reference is dropped, so no menu view keeps
    // pointing back to the fragment.
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    tvScaleKitchen.setOnClickListener(null);
    tvScaleKitchen = null;
    tvKitchenNext.setOnClickListener(null);
    tvKitchenNext = null;
    tvRecentlyViewed.setOnClickListener(null);
    tvRecentlyViewed = null;
    tvDraft.setOnClickListener(null);
    tvDraft = null;
    tvSet.setOnClickListener(null);
    tvSet = null;
    tvMyRecipe.setOnClickListener(null);
    tvMyRecipe = null;
    tvRelease.setOnClickListener(null);
    tvRelease = null;
    tvBusiness.setOnClickListener(null);
    tvBusiness = null;
  }
}
