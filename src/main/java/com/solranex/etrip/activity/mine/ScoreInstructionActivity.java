/*
 * Shows the point explanation as a web page inside a WebView. initView sets up the toolbar and
 * reads fromNotification from the intent. initData configures the WebView, shows a loading dialog
 * and loads the page; onPageFinished dismisses the dialog. Both the toolbar arrow and the back key
 * leave through smartFinish with that flag, and onDestroy releases the WebView.
 */
package com.solranex.etrip.activity.mine;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;

/**
 * @function：我的积分-积分说明
 */

public class ScoreInstructionActivity extends BaseActivity {

    /**
     * This class's own toolbar field, assigned in initView and used only there.
     */
    private Toolbar toolbar;
    private WebView webView;
    private String url="http://static.app.example/h5/yaoyuetuijian/integral.html";
    @Override
    protected void setContent() {
        setContentView(R.layout.activity_jifen_shuoming);
    }

    @Override
    protected void initView() {
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Read before the navigation listener is set, because both exits pass this flag to
        // smartFinish.
        fromNotification=getIntent().getBooleanExtra("fromNotification", false);
        if(getSupportActionBar()!=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartFinish(fromNotification, ScoreInstructionActivity.this);
                }
            });

        }

        TextView textView= (TextView) findViewById(R.id.tv_title);
        textView.setText("积分说明");

        webView= (WebView) findViewById(R.id.wv_main);
    }

    @Override
    protected void initData() {
        WebSettings webSettings=webView.getSettings();
        //允许页面支持JavaScript交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog opened by showLoading just before loadUrl.
                ToastUtils.dismissLoading();
            }
        });
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        ToastUtils.showLoading(this,true);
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
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            smartFinish(fromNotification,this);
            // Returning false after smartFinish keeps super.onKeyDown from handling back a second
            // time.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown in super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
