/*
 * Shows one recorded trip, named by the travel code in the launching intent, as two tabs: a record
 * fragment and an analysis fragment in a ViewPager. initData builds the tabs, reads the intent
 * extras and calls loadData, which posts the travel code to the server and hands the reply to
 * HistoryDetailCallback. showResultDialog pops up a summary card built from a HistoryItem. Sharing
 * runs through onPermisionGot, which reads historyItem, so that field has to be set before a share
 * begins. The back key and the Up button return to HomeActivity when the screen was opened from
 * history.
 */
package com.solranex.etrip.activity.drive;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.adapter.TabPagerAdapter;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.fragment.TripAnalysisFragment;
import com.solranex.etrip.fragment.TripRecordFragment;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.DensityUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.HistoryItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailActivity extends BaseShareActivity {
    Toolbar toolbar;
    private TabLayout tabLayout;
    ViewPager viewPager;
    private TextView loadingText;
    private LinearLayout emptyLayout;
    private List<Fragment> fragments;
    private List<String> titles;
    TripRecordFragment resultFragment;
    TripAnalysisFragment analysisFragment;
    private TabPagerAdapter pagerAdapter;
    boolean fromHistory; // 是否是从历史界面进入，处理跳转逻辑

    private String detailData; // 详情的id
    /**
     * Owner of the trip; compared with the logged-in user to decide whether the share button
     * appears.
     */
    private String userCode;

    /**
     * Base of the share page address; onPermisionGot sets it before each share and then appends
     * the travel code.
     */
    private String shareUrl = "";

    public static final String EXTRA_DETAIL_DATA = "detail_data";
    public static final String EXTRA_RANK_NUM = "rank_num";
    public static final String EXTRA_RANK_SPEED = "rank_speed";
    public static final String EXTRA_RANK_MILEAGE = "rank_mileage";
    public static final String EXTRA_IS_FROM_HISTORY = "is_from_history";

    /**
     * Trip summary whose vehicle type and per-100 km consumption go into the share title in
     * onPermisionGot.
     */
    HistoryItem historyItem;

    /**
     * Ranking values from the intent; they default to 25, 30 and 20 when the extras are missing.
     */
    int rankNum;
    int rankSpeed;
    int rankMileage;

    /**
     * Receives share results, which the share SDK delivers through the onActivityResult forwarding
     * below.
     */
    private UMShareListener shareListener = new ShareResultListener(this);

    @Override
    protected void setContent() {
        setContentView(R.layout.history_result);
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // An empty title keeps the default toolbar title from showing.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingText = (TextView) findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        tabLayout = (TabLayout) findViewById(R.id.result_tabId);
        viewPager = (ViewPager) findViewById(R.id.restut_vpId);
        // Both fragments are created here so initData can put them into the pager in a fixed
        // order.
        analysisFragment = new TripAnalysisFragment();
        resultFragment = new TripRecordFragment();
    }

    @Override
    protected void initData() {
        // Index 0 is the record tab and index 1 the analysis tab; titles must follow the same
        // order because the adapter pairs them by position.
        fragments = new ArrayList<>();
        fragments.add(resultFragment);
        fragments.add(analysisFragment);
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.result_title));
        titles.add(getResources().getString(R.string.result_fenxi));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the two
        // tabs added just above.
        tabLayout.setupWithViewPager(viewPager);
        Intent intent = getIntent();
        detailData = intent.getStringExtra(EXTRA_DETAIL_DATA);
        rankNum = intent.getIntExtra(EXTRA_RANK_NUM, 25);
        rankSpeed = intent.getIntExtra(EXTRA_RANK_SPEED, 30);
        rankMileage = intent.getIntExtra(EXTRA_RANK_MILEAGE, 20);
        fromHistory = intent.getBooleanExtra(EXTRA_IS_FROM_HISTORY, false);
        userCode = intent.getStringExtra("userCode");
        // The share button shows when the trip belongs to the logged-in user or when no user code
        // was passed (null or empty); for another user's trip it is hidden.
        if (AppPreferences.getLoginInfo(this).getUserCode().equals(userCode) || userCode == null || userCode.equals("")) {
            toolbar.findViewById(R.id.share_btn).setVisibility(View.VISIBLE);
        } else {
            View shareButton = findViewById(R.id.share_btn);
            shareButton.setVisibility(View.GONE);
        }
        // Runs last, after detailData has been read from the intent, because the request sends it.
        loadData();
    }

    @Override
    protected void initClick() {
        // The loading text works as a retry control: tapping it calls loadData again.
        loadingText.setOnClickListener(this);
    }

    @Override
    protected void onPermisionGot() {
        // Picks one of two share page bases according to which server BaseURL.BASE_URL points at;
        // the travel code is appended below.
        if (BaseURL.BASE_URL.equals("https://www.tripapp.example/appserver/")) {
            shareUrl = "http://static.tripapp.example/h5/usertravel.html?travelCode=";
        } else {
            shareUrl = "http://static.tripapp.example/h5-test/usertravel.html?travelCode=";
        }
        // Offers five platforms; the web page title combines the vehicle type name and the per-100
        // km consumption from historyItem.
        new ShareAction(this).withText("绿途行程分享")
                .withMedia(new UMWeb(shareUrl + detailData, "我的" + historyItem.getMotorcycleTypeName() + "百公里电耗" + historyItem.getCostHundredElectricity() + ",不服来战"
                        , "想知道你的电耗排行，来这里就对了", new UMImage(this, R.drawable.ic_share)))
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setCallback(shareListener).open();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Opened from the history screen: go to HomeActivity with CLEAR_TOP, which drops
                // the activities above an existing HomeActivity in the task, instead of just
                // closing this screen.
                if (fromHistory) {
                    Intent intent = new Intent();
                    intent.setClass(this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.finish();
                } else {
                    this.finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jiazai:
                loadData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the Up button, so both ways back lead to HomeActivity when the screen came from
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromHistory) {
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadData() {
        // With no network the pager is hidden and the empty layout is shown; its loading text can
        // then be tapped to retry.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, this.getString(R.string.common_no_network));
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.GONE);
        } else {
            this.emptyLayout.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.VISIBLE);
            // Any exception from showing the loading indicator is dropped so the request is still
            // sent.
            try {
                ToastUtils.showLoading(this, false);
            } catch (Exception ignored) {
            }
            RequestParams requestParams = new RequestParams(this);
            // Common parameters come from RequestParams, travelCode names the trip, and
            // HistoryDetailCallback handles the reply.
            OkHttpUtils.post().params(requestParams.getParams())
                    .addParams("travelCode", detailData)
                    .url(BaseURL.BASE_URL + "getTravelByCodeForApp.do")
                    .build().execute(new HistoryDetailCallback(this));
        }
    }

    /**
     * Builds and shows a card for the given trip with the beat-others percentage, safe mileage,
     * and consumption-level and battery-status icons.
     */
    final void showResultDialog(HistoryItem item) {
        final Dialog dialog = new Dialog(this, R.style.Transparent);
        // requestFeature has to come before setContentView, which runs near the end of this
        // method.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        View report = LayoutInflater.from(this).
                inflate(R.layout.tanchuang_tijiaojieguo, null);
        TextView mOvercomeElectricityNum = (TextView) report.findViewById(R.id.tv_baifenbi);
        String num = item.getOvercomeElectricityNum();
        String percent = num + "%";
        // The percentage is put into a resource string; for example num "80" places "80%" in that
        // text.
        String totalText = String.format(this.getResources().getString(R.string.string_chaoguo), percent);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText) ;
        AbsoluteSizeSpan countSpan = new AbsoluteSizeSpan(DensityUtils.dpToPx(this, 32f));
        // Enlarges the characters from index 2 up to four before the end to 32 dp, converted to
        // pixels; for a 10-character text that is indices 2 to 5. The offsets are fixed, so
        // changing the text around the number in the resource shifts which characters grow.
        builder.setSpan(countSpan, 2, totalText.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mOvercomeElectricityNum.setText(builder);
        // Registered before the dialog is shown, so the listener runs ahead of the first draw of
        // the percentage text.
        mOvercomeElectricityNum.getViewTreeObserver().addOnPreDrawListener(
                new GradientPreDrawListener(this, mOvercomeElectricityNum));
        TextView mSafeMiles = (TextView) report.findViewById(R.id.tv_detail);
        String safeMiles = String.format(getResources().getString(R.string.string_history_safemiles), item.getSafeMiles() + "");
        mSafeMiles.setText(safeMiles);

        ImageView mElectricityLevel = (ImageView) report.findViewById(R.id.iv_dianhao);
        String electricityLevel = item.getElectricityLevel();
        // Codes "1" to "3" choose the icon; any other value leaves the layout's own image.
        switch (electricityLevel) {
            case "1":
                mElectricityLevel.setImageResource(R.drawable.icon_dianhao_zhengchang);
                //电耗正常
                break;
            case "2":
                mElectricityLevel.setImageResource(R.drawable.icon_dianhao_luegao);
                //电耗略高
                break;
            case "3":
                mElectricityLevel.setImageResource(R.drawable.icon_dianhao_yichang);
                //电耗异常
                break;
        }
        ImageView mBatteryStatus = (ImageView) report.findViewById(R.id.iv_dianchi);
        String batteryStatus = item.getBatteryStatus();
        // Battery status also maps codes "1" to "3" to icons, and other values keep the layout's
        // own image.
        switch (batteryStatus) {
            case "1":
                //电池状态-正常
                mBatteryStatus.setImageResource(R.drawable.icon_dianchi_zhengchang);
                break;
            case "2":
                mBatteryStatus.setImageResource(R.drawable.icon_dianchi_qingwei);
                break;
            case "3":
                mBatteryStatus.setImageResource(R.drawable.icon_dianchi_yichang);
                break;
        }
        Button mCheckDetail = (Button) report.findViewById(R.id.bt_chakan);
        RelativeLayout relativeLayout = (RelativeLayout) report.findViewById(R.id.rl_chakan);
        // Setting a listener, even null, makes the panel clickable, so taps inside it are consumed
        // and do not reach the card's close listener.
        relativeLayout.setOnClickListener(null);
        // A tap anywhere else on the card closes the dialog; the button's listener also receives
        // the dialog.
        report.setOnClickListener(new DialogCloseListener(this, dialog));
        mCheckDetail.setOnClickListener(new DialogTabSwitchListener(this, dialog));
        dialog.setContentView(report);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources for this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so shares started here can report back to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
