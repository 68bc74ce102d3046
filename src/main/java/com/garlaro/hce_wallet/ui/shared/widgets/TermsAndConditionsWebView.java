/*
 * A WebView that, once bindListener has run, tells a PageCallback when the user has scrolled to
 * the end of its content; bindListener also passes the view and a progress bar to
 * WebViewConfigurator.configure.
 */
package com.garlaro.hce_wallet.ui.shared.widgets;

import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.garlaro.hce_wallet.utils.WebViewConfigurator;

public class TermsAndConditionsWebView extends WebView {
    private WebViewConfigurator.PageCallback listener;

    public TermsAndConditionsWebView(Context context) {
        super(context);
    }

    public TermsAndConditionsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TermsAndConditionsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindListener(WebViewConfigurator.PageCallback callback, ContentLoadingProgressBar loadingProgressBar) {
        listener = callback;
        // Switches to software rendering before configure runs.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebViewConfigurator.configure(this, loadingProgressBar, callback);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This runs on every scroll change, so onBottomReached fires again each time the view
        // scrolls while already at the bottom. Before bindListener the listener is null and
        // nothing is sent.
        super.onScrollChanged(l, t, oldl, oldt);

        // notify the callback once the content cannot scroll further down
        if (!canScrollVertically(1) && listener != null) {
            listener.onBottomReached();
        }
    }
}
