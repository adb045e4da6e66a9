/*
 * Hides the shared loading indicator once the detail page's WebView reports full progress, then
 * passes the update to the default client.
 */
package com.solranex.etrip.activity.discovery;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class DiscoveryDetailWebChromeClient extends WebChromeClient {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailWebChromeClient(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only the value 100 counts; intermediate values such as 60 leave the indicator shown.
        if (newProgress == 100) {
            ToastUtils.hideLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
