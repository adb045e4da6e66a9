/*
 * Closes the shared loading indicator once the counter WebView finishes a page. Every progress
 * value is also passed to the base class.
 */
package com.solranex.etrip.activity.xubao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class XuBaoH5CounterChromeClient extends WebChromeClient {

    final XuBaoH5CounterActivity activity;

    XuBaoH5CounterChromeClient(XuBaoH5CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a full 100 ends loading.
        if (newProgress == 100) {
            ToastUtils.dismissLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
