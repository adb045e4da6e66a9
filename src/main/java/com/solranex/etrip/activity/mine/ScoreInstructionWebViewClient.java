/*
 * Keeps link navigation inside the score guide WebView. Each requested URL is loaded into the same
 * view, and returning true tells WebView the load was handled.
 */
package com.solranex.etrip.activity.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

//在当前WebView中打开链接
class ScoreInstructionWebViewClient extends WebViewClient {
    private final ScoreInstructionActivity activity;

    ScoreInstructionWebViewClient(ScoreInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
