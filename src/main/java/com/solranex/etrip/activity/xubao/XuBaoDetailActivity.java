/*
 * Shows the renewal detail page in a WebView and offers two actions: a button that opens the car
 * insurance calculator, and sharing. initView reads the from extra, which decides what the back
 * button does. initData configures the WebView and loads the app variant of the detail page.
 * Sharing, started from the share layout or from any options-menu item, goes through a
 * write-storage permission request whose result XuBaoDetailShareListener handles. The WebView's
 * pause, resume and destroy follow the activity lifecycle.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;
import com.umeng.socialize.UMShareListener;

public class XuBaoDetailActivity extends BaseActivity {

    private Toolbar detailToolbar;
    private WebView detailWebView;
    private AppCompatButton goButton;
    private LinearLayout shareLayout;

    /**
     * The page that initData loads into the WebView.
     */
    private String appDetailUrl = "http://static.app.example/h5/insurance/detailPage-app.html";
    String detailTitle;
    String detailUrl = "http://static.app.example/h5/insurance/detailPage.html";
    private int fromSource;
    String promoText1 = "一年免费洗车，要不要？";
    String promoText2 = "示例出行投保，限时现金补贴，点击查看>>";
    UMShareListener shareListener = new XuBaoDetailShareCallback(XuBaoDetailActivity.this);

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_xubao_detail);
    }

    @Override
    protected void initView() {
        detailToolbar = (Toolbar) findViewById(R.id.toolbar);
        detailToolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("续保详情");
        setSupportActionBar(detailToolbar);

        // The up arrow and its back listener are installed only when a support action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            detailToolbar.setNavigationOnClickListener(new XuBaoDetailBackListener(XuBaoDetailActivity.this));
        }

        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.news_detail_title));

        // 获取判断从哪跳过来的
        fromSource = getIntent().getIntExtra("from", 0);

        // 实例化WebView对象
        detailWebView = (WebView) findViewById(R.id.wv_main);

        goButton = (AppCompatButton) findViewById(R.id.go);
        shareLayout = (LinearLayout) findViewById(R.id.share);
    }

    @Override
    protected void initData() {
        // 设置WebView属性
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // WebView解决HTTPS和HTTP混合内容的手段
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        detailWebView.setWebViewClient(new XuBaoDetailWebClient(XuBaoDetailActivity.this));
        detailWebView.setWebChromeClient(new XuBaoDetailChromeClient(XuBaoDetailActivity.this));

        ToastUtils.showLoading(this, true);
        // The loading indicator is raised before the page load starts, and nothing in this class
        // lowers it.
        detailWebView.loadUrl(appDetailUrl);
    }

    @Override
    protected void initClick() {
        goButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go:
                Intent intent = new Intent();
                intent.setClass(this, XuBaoH5CounterActivity.class);
                startActivity(intent);
                // finish() removes this page from the back stack once the calculator has been
                // started.
                finish();
                break;
            case R.id.share:
                checkStoragePermission();
                break;
        }
    }

    private void checkStoragePermission() {
        // Sharing needs WRITE_EXTERNAL_STORAGE; the share itself is left to
        // XuBaoDetailShareListener.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, getString(R.string.mine_storage_permission), new XuBaoDetailShareListener(XuBaoDetailActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, starts the storage permission and share flow.
        checkStoragePermission();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated share menu visible.
        getMenuInflater().inflate(R.menu.home_web_share, menu);
        return true;
    }

    @Override
    public void onPause() {
        // WebView.onPause and onResume pause and resume the page's processing along with the
        // activity.
        detailWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        detailWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it does not outlive the activity.
        detailWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // from=1, sent by PolicyStateActivity, backs out without opening HomeActivity. Any other
        // value, including the default 0, opens HomeActivity first.
        if (fromSource != 1) {
            startActivity(new Intent(XuBaoDetailActivity.this, HomeActivity.class));
        }
        smartFinish(true, XuBaoDetailActivity.this);
    }
}
