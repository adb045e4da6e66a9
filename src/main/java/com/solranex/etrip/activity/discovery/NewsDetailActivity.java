/*
 * Shows a news article in a WebView and lets the user collect and share it. initData reads the
 * article's URL, images, title, text, code and collected state from the intent and sets the
 * collect button's drawable from that state. It then sends a request that adds one to the
 * article's view count, and loads the page. collectArticle checks the network and a login token,
 * disables the collect button and posts an add-collection request whose answer goes to
 * NewsCollectCallback. onPermisionGot opens the share panel with a fixed share text.
 */
package com.solranex.etrip.activity.discovery;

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

//新闻详情页
public class NewsDetailActivity extends BaseShareActivity {

    private static final int REQUEST_CODE_STORAGE = 100;
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private Toolbar toolbar;
    private WebView webView;
    Button collectButton;
    private String url;
    private String imageUrl;
    String articleCode;
    /**
     * Read from the intent extra spelled "postion", defaulting to 0 when it is missing.
     */
    int position;
    /**
     * Starts from the isCollect extra, false when absent, and picks the collect button's drawable.
     */
    boolean collected;
    private Button shareButton;
    private UMImage shareImage;
    private String title;
    private String content;
    private String picUrl;

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_news_detail);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.news_detail_title));
        webView = (WebView) findViewById(R.id.wv_news);
        collectButton = (Button) findViewById(R.id.button_collect);
        shareButton = (Button) findViewById(R.id.button_share);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        imageUrl = getIntent().getStringExtra("img");
        collected = getIntent().getBooleanExtra("isCollect", false);
        articleCode = getIntent().getStringExtra("articleCode");
        position = getIntent().getIntExtra("postion", 0);
        picUrl = getIntent().getStringExtra("pic");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");

        if (collected) {
            // The lit drawable marks an already collected article and the plain one an uncollected
            // article.
            collectButton.setBackground(getResources().getDrawable(R.drawable.shoucang_bigliang));
        } else {
            collectButton.setBackground(getResources().getDrawable(R.drawable.shoucang_big));
        }

        //文章的浏览量需要自行加一
        OkHttpUtils.post().url(BaseURL.BASE_URL + "addArticleViewForApp.do").params(new RequestParams(this).getParams())
                .addParams("articleCode", articleCode).build().execute(new NewsDetailCallback(this));

        // Only JavaScript, network images and mixed content are set here; the viewport settings
        // stay at their defaults.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new NewsDetailWebViewClient(this));
        webView.setWebChromeClient(new NewsDetailChromeClient(this));

        ToastUtils.showLoading(this, true);
        webView.loadUrl(url);

    }

    @Override
    protected void initClick() {
        collectButton.setOnClickListener(new NewsDetailRefreshClickListener(this));

        // Built once in initClick; without an image URL the bundled share drawable is used.
        if (imageUrl == null) {
            shareImage = new UMImage(this, R.drawable.ic_share);
        } else {
            shareImage = new UMImage(this, imageUrl);
        }
        shareButton.setOnClickListener(new NewsDetailContactsClickListener(this));

    }

    private UMShareListener shareListener = new NewsDetailShareListener(this);

    @Override
    protected void onPermisionGot() {
        // Unlike HuoDongActivity, the share text is a fixed string, and only the link card carries
        // the title and content.
        new ShareAction(NewsDetailActivity.this).withText("电驾游资讯分享")
                .withMedia(new UMWeb(url, title, content, shareImage))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }

    final void collectArticle() {
        //如果未联网
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            return;
        }

        // Checked after the network, so offline users get the network message even when logged
        // out.
        if(AppPreferences.getLoginInfo(this).getToken().equals("")){//token为空，去登陆
            ToastUtil.showShort(this, "请登录后收藏");
            return;
        }
        // Disabled before the request so repeated taps don't send it again; this class does not
        // re-enable the button itself.
        collectButton.setEnabled(false);

        RequestParams params = new RequestParams(this);
        // Collection type 1 is sent with the article code as the collected object.
        params.putInt("collectionType", 1);
        params.putString("objectCode", articleCode);
        OkHttpUtils.post().params(params.getParams()).url(BaseURL.BASE_URL + "addCollectionForApp.do")
                .build().execute(new NewsCollectCallback(this));
    }

    @Override
    public void onClick(View v) {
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
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
