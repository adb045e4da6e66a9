/*
 * Shows a fixed insurance category page in a WebView under a toolbar with a back arrow. initData
 * configures the WebView, attaches InsuranceClassWebClient and InsuranceClassChromeClient with
 * this activity, shows the progress indicator and then loads the page. onDestroy releases the
 * WebView when the screen closes.
 */
package com.solranex.etrip.activity.xubao;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;

//保险分类
public class InsuranceClassActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_xubao_process);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setNavigationFinish(toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.insurance_class_title));
        webView = (WebView) findViewById(R.id.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled so the page's scripts run. Wide viewport together with overview
        // mode fits the page's width to the screen, and network images are allowed to load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Mixed content mode exists only from API 21. Compatibility mode lets the WebView load
        // some insecure subresources, such as images, inside a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new InsuranceClassWebClient(this));
        webView.setWebChromeClient(new InsuranceClassChromeClient(this));
        // The indicator goes up just before loadUrl, so it covers the page fetch.
        ToastUtils.show(this, true);
        webView.loadUrl("http://static.app-host.example/h5/insurance/automobile.html");
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity around it still
        // exists.
        webView.destroy();
        super.onDestroy();
    }
}
