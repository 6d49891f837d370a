/*
 * Shows one fixed web page in a WebView under a title, with a progress bar tied to loading.
 * onCreate sets the layout and binds the views, then loadCooperationPage configures the WebView
 * through BaseWebActivity's helpers and loads the address. The back key and the back icon both go
 * to BaseWebActivity's goBack.
 */
package com.ixrivio.kitchen.activity.me;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.base.BaseWebActivity;

/**
 * 描述：商务合作
 */
public class BusinessCooperationActivity extends BaseWebActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void loadCooperationPage() {
        tvTitle.setText(getString(R.string.words_business_cooperation));
        initWebView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //支持页面里可用javascript
        // With the wide viewport off and overview mode on, the page is laid out at the WebView's
        // own width.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadsImagesAutomatically(true); //支持加载图片
        webSettings.setLoadWithOverviewMode(true);
        setProgressClient(webView, progressBar);
        webView.loadUrl("http://www.vendor.example/cooper/");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_cooperation);
        // Binding has to come before loadCooperationPage, which uses the bound views.
        ButterKnife.bind(this);
        loadCooperationPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; any other key returns false without reaching
        // the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(webView);
            return true;
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onViewClick() {
        goBack(webView);
    }
}
