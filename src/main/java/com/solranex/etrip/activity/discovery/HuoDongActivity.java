/*
 * Shows an activity page in a WebView, counts a view of it, and offers sharing and a sign-up
 * action. initData reads the URL, image, title, text, activity code and the pay flag from the
 * intent, sends a hit-count request and loads the page. checkUserPaid requires a login token and a
 * network, then asks checkUserPaiedForApp.do about this activity and passes the answer to
 * HuoDongPayCheckCallback. goToPayMoney and goToPayJifen open the money or points payment screens
 * with fields copied from a CheckPayVo. onPermisionGot opens the share panel for the page.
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
import com.solranex.etrip.activity.PayJifenActivity;
import com.solranex.etrip.activity.PayMoneyActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.CheckPayVo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

public class HuoDongActivity extends BaseShareActivity {
    private Toolbar toolbar;
    private WebView webView;
    private String url;
    private String img;
    private String title;
    private String content;
    private UMImage shareImage;
    private Button shareButton;
    private String code;
    private TextView payView;
    /**
     * Read with a default of 2 when the extra is missing, which hides the pay view.
     */
    private int payEnabled;//0为可以报名

    @Override
    protected void setContent() {
        setContentView(R.layout.activity_huo_dong);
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
        shareButton = (Button) findViewById(R.id.button_share);
        payView = (TextView) findViewById(R.id.tv_pay);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        img = intent.getStringExtra("img");
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        code = intent.getStringExtra("code");
        payEnabled = intent.getIntExtra("isPayEnabled", 2);

        if (payEnabled == 0) {
            payView.setVisibility(View.VISIBLE);
        } else {
            payView.setVisibility(View.GONE);
        }

        // Sent on every initData with the activity code added to the common parameters.
        OkHttpUtils.post().url(BaseURL.BASE_URL + "addActivityHitsForApp.do")
                .params(new RequestParams(this).getParams())
                .addParams("activityCode", code).tag(this).build().execute(new HuoDongDataCallback(this));

        // Without an image URL the share card uses the bundled share drawable.
        if (img == null) {
            shareImage = new UMImage(this, R.drawable.ic_share);
        } else {
            shareImage = new UMImage(this, img);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new HuoDongWebViewClient(this));
        webView.setWebChromeClient(new HuoDongChromeClient(this));

        // The loading dialog is shown before loading starts.
        ToastUtils.showLoading(this, true);
        webView.loadUrl(url);

    }

    @Override
    protected void initClick() {

        shareButton.setOnClickListener(new HuoDongContactsClickListener(this));
        payView.setOnClickListener(new HuoDongRefreshClickListener(this));
    }

    /**
     * Empty because each clickable view gets its own listener in initClick.
     */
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
        // The WebView is destroyed before super.onDestroy, and the share SDK is released after it.
        webView.destroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    private UMShareListener shareListener = new HuoDongShareListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI so the share SDK receives results from the screens
        // it opens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    final void goToPayMoney(CheckPayVo checkPayVo) {
        Intent intent = new Intent();
        intent.putExtra("code", checkPayVo.getActivityCode());//活动编号
        intent.putExtra("activityTitle", checkPayVo.getActivityTitle());//活动标题
        intent.putExtra("activityPic", checkPayVo.getActivityPic());//活动图片
        intent.putExtra("price", checkPayVo.getPrice());//活动价格
        // The reduction is price minus discount price: price 100 and discount price 80 give a
        // reduce of 20.
        intent.putExtra("reduce", checkPayVo.getPrice() - checkPayVo.getDiscountPrice());//减免
        intent.putExtra("jifen", checkPayVo.getPoints());//所需积分
        intent.putExtra("discount", checkPayVo.getDiscount());//活动是否可以打折
        intent.putExtra("currentPoints", checkPayVo.getCurrentPoints());//用户当前积分
        intent.setClass(this, PayMoneyActivity.class);
        startActivity(intent);
    }

    /**
     * Unlike goToPayMoney, only code, title, picture and the two points values are passed, with no
     * price fields.
     */
    final void goToPayJifen(CheckPayVo checkPayVo) {
        Intent intent = new Intent();
        intent.putExtra("code", checkPayVo.getActivityCode());//活动编号
        intent.putExtra("activityTitle", checkPayVo.getActivityTitle());//活动标题
        intent.putExtra("activityPic", checkPayVo.getActivityPic());//活动图片
        intent.putExtra("jifen", checkPayVo.getPoints());//所需积分
        intent.putExtra("currentPoints", checkPayVo.getCurrentPoints());//用户当前积分
        intent.setClass(this, PayJifenActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPermisionGot() {
        // The share text is the page title, and the card links to the same URL the WebView loaded.
        new ShareAction(this).withText(title)
                .withMedia(new UMWeb(url, title, content, shareImage))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }

    //检查用户是否已经报名该活动
    final void checkUserPaid() {
        //判断用户是否登陆
        //如果用户未登录，到登录界面请填写登录信息
        if (AppPreferences.getLoginInfo(this).getToken().equals("")) {//token为空，去登陆
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.showShort(HuoDongActivity.this, "亲，请登录后再来报名哦~");

            return;
        }

        //未联网，网络提示
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, this.getString(R.string.common_no_network));
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        requestParams.putString("activityCode", code);

        OkHttpUtils.post().url(BaseURL.BASE_URL + "checkUserPaiedForApp.do").params(requestParams.getParams()).tag(this)
                .build().execute(new HuoDongPayCheckCallback(this));
    }
}
