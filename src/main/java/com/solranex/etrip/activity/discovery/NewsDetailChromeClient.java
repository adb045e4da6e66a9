/*
 * Chrome client for the article page's web view that calls ToastUtils.dismissLoading once the page
 * reports full progress.
 */
package com.solranex.etrip.activity.discovery;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class NewsDetailChromeClient extends WebChromeClient{

    final NewsDetailActivity activity;

    NewsDetailChromeClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 dismisses the indicator; lower progress values leave it showing.
        if (newProgress == 100)
            ToastUtils.dismissLoading();

        super.onProgressChanged(view, newProgress);
    }
}
