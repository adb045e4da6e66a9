/*
 * Hides the shared loading indicator once the WebView reports a page as fully loaded. Progress
 * handling is then left to the base class as usual.
 */
package com.solranex.etrip.activity.xubao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class XieYiChromeClient extends WebChromeClient {

    final XieYiActivity activity;

    XieYiChromeClient(XieYiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100, and only the final value closes the indicator.
        if (newProgress == 100) {
            ToastUtils.dismissLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
