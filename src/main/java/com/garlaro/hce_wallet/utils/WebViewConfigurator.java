package com.garlaro.hce_wallet.utils;

import android.graphics.Bitmap;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the web views that show terms and conditions: no JavaScript, no file access, links
 * stay in the view, and the progress bar shows while a page loads.
 */
public final class WebViewConfigurator {

    public interface PageCallback {
        void onPageLoaded();

        void onBottomReached();
    }

    private WebViewConfigurator() {
    }

    public static void configure(WebView webView, final ContentLoadingProgressBar progressBar, final PageCallback callback) {
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) {
                    progressBar.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.hide();
                }
                if (callback != null) {
                    callback.onPageLoaded();
                }
            }
        });
    }
}
