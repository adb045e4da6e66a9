/*
 * For WebActivity2, dismisses the loading indicator once the page reports 100 percent progress,
 * then passes every update on to the default client.
 */
package com.solranex.etrip.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class WebChromeProgressClient2 extends WebChromeClient {

    final WebActivity2 activity;

    WebChromeProgressClient2(WebActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any progress value below 100 keeps the loading indicator on screen.
        if (newProgress == 100) {
            ToastUtils.dismissLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
