/*
 * Dismisses the loading indicator when WebActivity's page reports 100 percent progress, then
 * passes every update on to the default client.
 */
package com.solranex.etrip.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class WebChromeProgressClient extends WebChromeClient {

    final WebActivity activity;

    WebChromeProgressClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Intermediate values such as 40 or 99 leave the loading indicator showing.
        if (newProgress == 100) {
            ToastUtils.dismissLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
