/*
 * Hosts the car insurance calculator web page. initView sets up the toolbar and records the
 * carInsurance7 event through StatisticsUtils each time the view is built. initData turns on
 * JavaScript and DOM storage, lays the page out in a single column and loads the calculator URL.
 * Pressing back asks for confirmation with an alert, and the WebView follows the activity's pause,
 * resume and destroy.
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
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;

public class XuBaoH5CounterActivity extends BaseActivity {

    private WebView counterWebView;
    private String counterUrl = "http://static.app.example/h5/insurance/chexian.html";

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_h5_counter);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("车险计算器");
        setSupportActionBar(toolbar);

        // The up arrow and its back listener are installed only when a support action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new XuBaoH5CounterBackListener(XuBaoH5CounterActivity.this));
        }

        counterWebView = (WebView) findViewById(R.id.wv_main);
        StatisticsUtils.trackEvent(this, "carInsurance7");
    }

    @Override
    protected void initData() {
        WebSettings webSettings = counterWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage is switched on here, unlike the other WebView pages in this package, so the
        // page can use localStorage.
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Fits the page content to the screen width as a single column.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // WebView解决HTTPS和HTTP混合内容的手段
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        counterWebView.setWebViewClient(new XuBaoH5CounterWebClient(XuBaoH5CounterActivity.this));
        counterWebView.setWebChromeClient(new XuBaoH5CounterChromeClient(XuBaoH5CounterActivity.this));

        // The loading indicator is raised before loadUrl, and nothing in this class lowers it.
        ToastUtils.showLoading(this, true);
        counterWebView.loadUrl(counterUrl);
    }

    @Override
    protected void initClick() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        counterWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        counterWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it does not outlive the activity.
        counterWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. It only shows the exit alert, and finishing
        // is left to XuBaoH5CounterFinishListener.
        ToastUtils.showAlertDialog(XuBaoH5CounterActivity.this, getResources().getString(R.string.xubao_exit_alert), new XuBaoH5CounterFinishListener(XuBaoH5CounterActivity.this));
    }

}
