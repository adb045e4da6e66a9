/*
 * Shows a discovery article in a WebView, using the title, url, img, isCollect, objectCode and
 * position extras from the intent. On opening, it posts a view-count request for the article, sets
 * the collect button background from isCollect, and loads the url with JavaScript on while the
 * loading dialog is shown. The collect and share buttons use listener objects that hold this
 * activity. onPermisionGot opens the share panel with a web card for the url, and collectArticle
 * checks the network and login before posting a collection request.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 发现详情页面
 */
public class DiscoveryDetailActivity extends BaseShareActivity {

    private Toolbar actionToolbar;
    private WebView webView;


    Button collectButton;
    private Button shareButton;
    private UMImage shareImage;

    private String url;
    private String imageUrl;
    /**
     * Sent as articleCode with the view count and as objectCode with the collection request.
     */
    String objectCode;
    private String articleTitle;
    /**
     * Filled from getBooleanExtra, whose default is false, so it is not null after initView.
     */
    Boolean collected;
    int position;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_discovery_detail);
    }

    @Override
    protected void initView() {

        //获取activity之间传递的值
        Intent intent = getIntent();
        articleTitle = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        imageUrl = intent.getStringExtra("img");
        collected = intent.getBooleanExtra("isCollect", false);
        objectCode = intent.getStringExtra("objectCode");
        position = intent.getIntExtra("position", 0);
        //访问量（每一个activity进入就访问一次）+1
        OkHttpUtils.post().url(BaseURL.BASE_URL + "addArticleViewForApp.do").params(new RequestParams(DiscoveryDetailActivity.this).getParams()).addParams("articleCode", objectCode).build().execute(new DiscoveryDetailCallback(DiscoveryDetailActivity.this));
        actionToolbar = (Toolbar) findViewById(R.id.toolbar);
        actionToolbar.setTitle("");
        setSupportActionBar(actionToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置标题
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("详情");
        //详情页面
        webView = (WebView) findViewById(R.id.wv_discovery);

        collectButton  = (Button) findViewById(R.id.button_collect);
        // 根据传入的数据，设置收藏状态
        if (collected) {
            collectButton.setBackground(getResources().getDrawable(R.drawable.shoucang_bigliang));
        } else {
            collectButton.setBackground(getResources().getDrawable(R.drawable.shoucang_big));
        }
        shareButton = (Button) findViewById(R.id.button_share);

    }

    @Override
    protected void initData() {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // Mixed-content modes exist only from API 21; compatibility mode lets a secure page load
        // some insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new DiscoveryDetailWebViewClient(this));
        webView.setWebChromeClient(new DiscoveryDetailWebChromeClient(this));

        // Shown before loading starts, so the dialog covers the time the page takes to load.
        ToastUtils.setLoading(DiscoveryDetailActivity.this, true);

        webView.loadUrl(url);
    }

    @Override
    protected void initClick() {
        collectButton.setOnClickListener(new DiscoveryDetailActionClickListener(this));
        // Without an image extra, the share card falls back to the bundled share icon.
        if(imageUrl==null){
            shareImage = new UMImage(DiscoveryDetailActivity.this,R.drawable.ic_share);
        }else{
            shareImage = new UMImage(DiscoveryDetailActivity.this,imageUrl);
        }
        // Sharing starts through this listener; onPermisionGot below opens the share panel.
        shareButton.setOnClickListener(new DiscoveryDetailContactsPermissionClickListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released along with
        // the screen.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPermisionGot() {

        // Offers five platforms with a web card of url, title, fixed description and shareImage;
        // results go to shareListener.
        new ShareAction(this).withText("电驾游攻略分享").withMedia(new UMWeb(url, articleTitle, "私人定制路线，游玩不怕趴窝~", shareImage)).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setCallback(shareListener).open();
    }

    /**
     * Set when the field is created, so it exists before onPermisionGot can use it.
     */
    private UMShareListener shareListener = new DiscoveryDetailShareListener(this);


    final void collectArticle() {
        if (!NetworkUtil.isNetworkAvailable(DiscoveryDetailActivity.this)) {
            ToastUtils.showToast(DiscoveryDetailActivity.this, getString(R.string.common_no_network));
            return;
        }
        // An empty token means no login, so the user is asked to log in and nothing is sent.
        if (AppPreferences.getLoginInfo(DiscoveryDetailActivity.this).getToken().equals("")) {
            ToastUtil.showShort(DiscoveryDetailActivity.this, "请登录后收藏");
            return;
        }
        // Disabled so that repeated taps do not send duplicate requests while this one is in
        // flight.
        collectButton.setEnabled(false);
        OkHttpUtils.post().url(BaseURL.BASE_URL + "addCollectionForApp.do")
                .params(new RequestParams(DiscoveryDetailActivity.this).getParams()).addParams("objectCode", objectCode).addParams("collectionType", "2").build().execute(new DiscoveryDetailCollectCallback(this));
    }

}
