/*
 * Connects IngredientsEncyclopediaActivity's title, web view and progress bar fields to the views
 * with matching ids under a root view, and sends back-button taps to its onViewClick. The
 * one-argument constructor takes the window's decor view as root; unbind releases these references
 * and the listener and throws if called again.
 */
package com.ixrivio.kitchen.activity.home;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivio.kitchen.R;

public class IngredientsEncyclopediaActivity_ViewBinding implements Unbinder {
    private IngredientsEncyclopediaActivity target;

    private View backView;

    @UiThread
    public IngredientsEncyclopediaActivity_ViewBinding(IngredientsEncyclopediaActivity target) {
        // The decor view is the window's top view, so every view from the activity's content
        // layout lies under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IngredientsEncyclopediaActivity_ViewBinding(final IngredientsEncyclopediaActivity target, View source) {
        this.target = target;

        // Lookups throw if the layout lacks the id or holds another view type there.
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = (WebView) Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IngredientsEncyclopediaActivity target = this.target;
        // Because target is nulled on the first call, a second unbind lands here.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.webView = null;
            target.progressBar = null;

            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
