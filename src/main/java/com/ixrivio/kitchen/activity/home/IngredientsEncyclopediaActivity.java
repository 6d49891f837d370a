/*
 * Shows the encyclopedia web page of one food in a WebView, with a progress bar fed by the base
 * class. Both the hardware back key and the back icon go through goBack instead of finishing the
 * activity directly.
 */
package com.ixrivio.kitchen.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.BaseWebActivity;

/**
 * 描述：食材百科 (web page of the food whose id comes in the extra "id")
 */
public class IngredientsEncyclopediaActivity extends BaseWebActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingredients_encyclopedia);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.words_ingredients_encyclopedia));
        initWebView(webView);
        setProgressClient(webView, progressBar);
        // The food id from the extra is appended to the page path; without the extra, 0 is used.
        webView.loadUrl("http://www.vendor.example/wiki/" + getIntent().getIntExtra("id", 0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default back handling in super.onKeyDown
        // never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(webView);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        goBack(webView);
    }
}
