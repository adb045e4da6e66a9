/*
 * Keeps link navigation inside the activity's web view by loading each requested URL itself and
 * returning true, so the system does not handle it.
 */
package com.solranex.etrip.activity.discovery;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HuoDongWebViewClient extends WebViewClient{
    final HuoDongActivity activity;

    HuoDongWebViewClient(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
