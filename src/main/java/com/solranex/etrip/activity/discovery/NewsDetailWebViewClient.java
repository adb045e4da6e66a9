/*
 * Keeps link navigation inside the article's web view by loading each requested URL itself and
 * returning true, so the system does not handle it.
 */
package com.solranex.etrip.activity.discovery;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsDetailWebViewClient extends WebViewClient{
    final NewsDetailActivity activity;

    NewsDetailWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
