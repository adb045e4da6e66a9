/*
 * Loads every requested URL into WebActivity2's own WebView and returns true, telling the WebView
 * that the load was handled here.
 */
package com.solranex.etrip.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient2 extends WebViewClient {

    final WebActivity2 activity;

    WebViewUrlClient2(WebActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
