/*
 * Shows the trip insurance service agreement in a WebView. initData picks one of three agreement
 * page names from the integer extra type_topay and fills the R.string.xieyi format with it. It
 * then loads the result with JavaScript on and mixed content in compatibility mode. Page events go
 * to XieYiWebClient and XieYiChromeClient.
 */
package com.solranex.etrip.activity.xubao;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;

public class XieYiActivity extends BaseActivity {

    private WebView agreementWebView;
    private Toolbar agreementToolbar;
    private String agreementUrl = "";

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_xie_yi);
    }

    @Override
    protected void initView() {
        agreementToolbar = (Toolbar) findViewById(R.id.toolbar);
        agreementToolbar.setTitle("");
        ((TextView) agreementToolbar.findViewById(R.id.tv_title)).setText("示例出行投保服务协议");
        setSupportActionBar(agreementToolbar);
        setNavigationHomeAsUp(true);
        setNavigationFinish(agreementToolbar);
        agreementWebView = (WebView) findViewById(R.id.wv_xieyi);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 5. Like any value other than 0 or 1, it falls to the last
        // branch.
        int type = getIntent().getIntExtra("type_topay", 5);

        WebSettings webSettings = agreementWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // WebView解决HTTPS和HTTP混合内容的手段
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode only exists from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        agreementWebView.setWebViewClient(new XieYiWebClient(XieYiActivity.this));
        agreementWebView.setWebChromeClient(new XieYiChromeClient(XieYiActivity.this));

        // The loading indicator is raised before loadUrl, and nothing in this class lowers it.
        ToastUtils.showLoading(this, true);
        // 加载协议
        if (type == 0) {
            agreementUrl = String.format(getResources().getString(R.string.xieyi), "xie-0");
        } else if (type == 1) {
            agreementUrl = String.format(getResources().getString(R.string.xieyi), "xie-15");
        } else {
            agreementUrl = String.format(getResources().getString(R.string.xieyi), "xie-25");
        }
        agreementWebView.loadUrl(agreementUrl);
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it does not outlive the activity.
        agreementWebView.destroy();
        super.onDestroy();
    }
}
