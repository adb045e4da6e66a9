/*
 * Keeps every navigation on the process page inside this WebView by loading the URL itself.
 */
package com.solranex.etrip.activity.xubao;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class XuBaoProcessWebClient extends WebViewClient {

    final XuBaoProcessActivity activity;

    XuBaoProcessWebClient(XuBaoProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // True marks the load as handled here.
        return true;
    }
}
