/*
 * Shows the renewal process page in a WebView under a toolbar titled from
 * R.string.xubao_process_title. initData turns on JavaScript, wide viewport and overview mode, and
 * allows mixed content on API 21 and up. It then attaches its own web and chrome clients, raises
 * the loading indicator and loads the fixed process page.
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

public class XuBaoProcessActivity extends BaseActivity {

    private WebView processWebView;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_xubao_process);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar on the line above having installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setNavigationFinish(toolbar);

        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.xubao_process_title));

        processWebView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        WebSettings webSettings = processWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // WebView解决HTTPS和HTTP混合内容的手段
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode only exists from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        processWebView.setWebViewClient(new XuBaoProcessWebClient(XuBaoProcessActivity.this));
        processWebView.setWebChromeClient(new XuBaoProcessChromeClient(XuBaoProcessActivity.this));

        // The loading indicator is raised before loadUrl, and nothing in this class lowers it.
        ToastUtils.showLoading(this, true);
        processWebView.loadUrl("http://static.app.example/h5/insurance/process.html");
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
        processWebView.destroy();
        super.onDestroy();
    }
}
