/*
 * Shows the page named by the launching intent's "url" extra in a WebView with JavaScript, a wide
 * viewport and, from API 21, mixed http and https content. A loading indicator appears before the
 * load starts, and WebViewUrlClient and WebChromeProgressClient receive page events. The back key,
 * the toolbar navigation and the home item all leave through smartFinish with the fromNotification
 * flag.
 */
package com.solranex.etrip.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;

public class WebActivity extends BaseActivity {

    private Toolbar toolbarView;
    private WebView webView;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        toolbarView= (Toolbar) findViewById(R.id.toolbar);
        toolbarView.setTitle("");
        setSupportActionBar(toolbarView);
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbarView.setNavigationOnClickListener(new WebFinishListener(this));
        }
        ((TextView)findViewById(R.id.tv_title)).setText(getString(R.string.news_detail_title));
        webView = (WebView) findViewById(R.id.wv_main);
    }

    @Override
    protected void initData() {
        final String url = getIntent().getStringExtra("url");

        Log.e("url",url);

        // JavaScript is on and network images are not blocked; the wide viewport with overview
        // mode fits the page to the screen width.
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setBlockNetworkImage(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // 5.0以上允许加载http和https混合的页面
        if(Build.VERSION.SDK_INT >=21){
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.setWebChromeClient(new WebChromeProgressClient(this));
        // The loading indicator is shown before loadUrl, and both clients set above are in place
        // before the first page event.
        ToastUtils.showLoading(this, true);

        webView.loadUrl(url);
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // smartFinish handles leaving; skipping super keeps the framework's own back handling
            // from also running for this key.
            smartFinish(fromNotification, this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; the WebView must not be used afterwards.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                smartFinish(fromNotification, this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
