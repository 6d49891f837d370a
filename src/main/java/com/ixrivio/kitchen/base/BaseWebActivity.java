package com.ixrivio.kitchen.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Base for screens that show a web page in a WebView with a load progress bar.
 */
public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Links open inside the WebView rather than in an outside browser.
     */
    public void initWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Shows the load progress on the bar and hides the bar once the page is loaded.
     */
    public void setProgressClient(WebView webView, ProgressBar progressBar) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * Goes back in the page history, or closes the screen on the first page.
     */
    public void goBack(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
