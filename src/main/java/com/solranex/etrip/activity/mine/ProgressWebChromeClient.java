/*
 * Web page progress listener for ScoreInstructionActivity that closes the shared loading indicator
 * once the page reports full progress.
 */
package com.solranex.etrip.activity.mine;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

/**
* ScoreInstructionActivity —— 获取页面的加载情况
**/

class ProgressWebChromeClient extends WebChromeClient {
    final ScoreInstructionActivity activity;

    ProgressWebChromeClient(ScoreInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(newProgress == 100) {//判断为加载完毕
            ToastUtils.dismissLoading();
        }
        // Calling the superclass keeps WebChromeClient's default handling for every progress
        // value, including 100.
        super.onProgressChanged(view, newProgress);
    }

}
