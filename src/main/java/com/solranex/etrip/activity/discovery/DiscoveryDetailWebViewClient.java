/*
 * Keeps every link inside the detail WebView by loading the URL in the same view and returning
 * true, so the link is not handed elsewhere.
 */
package com.solranex.etrip.activity.discovery;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DiscoveryDetailWebViewClient extends WebViewClient {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailWebViewClient(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);// 所有的链接跳转会走此方法
        return true;
    }
}
