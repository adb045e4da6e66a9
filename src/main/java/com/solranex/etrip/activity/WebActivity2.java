/*
 * Web page screen with sharing: initData reads the url, title, content and img extras and loads
 * the url in a WebView set to single-column layout. Selecting any options item asks for
 * permissions through the base class. onPermisionGot then builds a web share card and opens the
 * Umeng share panel for QQ, WeChat, Qzone, WeChat Moments and Sina Weibo, with results going to
 * ShareResultListener.
 */
package com.solranex.etrip.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class WebActivity2 extends BaseShareActivity {

    private Toolbar toolbarView;
    private WebView webView;
    private String url;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private UMShareListener shareListener;

    /**
     * The share listener is made at construction, so it exists before any share panel opens.
     */
    public WebActivity2() {
        shareListener = new ShareResultListener(this);
    }

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_web2);
    }

    @Override
    protected void initView() {
        toolbarView = (Toolbar) findViewById(R.id.toolbar);
        toolbarView.setTitle("");
        setSupportActionBar(toolbarView);
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbarView.setNavigationOnClickListener(new WebFinishListener2(this));
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.news_detail_title));
        webView = (WebView) findViewById(R.id.wv_main);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        shareTitle = getIntent().getStringExtra("title");
        shareContent = getIntent().getStringExtra("content");
        shareImage = getIntent().getStringExtra("img");

        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setBlockNetworkImage(false);
        // SINGLE_COLUMN reflows content to the screen width, adding to the wide-viewport settings
        // above.
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 5.0以上允许加载http和https混合的页面
        if(Build.VERSION.SDK_INT >=21){
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewUrlClient2(this));
        webView.setWebChromeClient(new WebChromeProgressClient2(this));
        ToastUtils.showLoading(this, true);

        webView.loadUrl(url);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void onPermisionGot() {
        UMImage image;
        // Without an img extra, the share card falls back to the bundled share icon.
        if (shareImage == null) {
            image = new UMImage(this, R.drawable.ic_share);
        } else {
            image = new UMImage(this, shareImage);
        }
        // The shared link is the same url the WebView loaded; title and content come straight from
        // the extras and may be null.
        UMWeb umWeb = new UMWeb(url, shareTitle, shareContent, image);
        // withText sets a fixed caption, and setDisplayList limits the panel to these five
        // platforms.
        new ShareAction(this).withText("电驾游App分享").withMedia(umWeb)
                .setDisplayList(
                        SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA).setCallback(shareListener).open();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, home included, requests permissions; the toolbar navigation listener handles
        // going back.
        requestContactsPermissions();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_web_share, menu);
        // Returning true makes the share menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; the WebView must not be used afterwards.
        webView.destroy();
        super.onDestroy();
    }
}
