/*
 * Web chrome client for the insurance class page that dismisses the shared loading indicator once
 * the WebView reports 100 percent progress.
 */
package com.solranex.etrip.activity.xubao;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solranex.etrip.util.ToastUtils;

class InsuranceClassChromeClient extends WebChromeClient {
  final InsuranceClassActivity activity;

  InsuranceClassChromeClient(final InsuranceClassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView webView, int progress) {
    if (progress == 100) {
      ToastUtils.dismissLoading();
    }
    super.onProgressChanged(webView, progress);
  }
}
