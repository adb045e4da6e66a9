/*
 * Runs the app's main screen. A NestRadioGroup of tabs picks which fragment is visible in
 * fl_home_content. switchTab adds each fragment once, under a tag equal to its tab id, and
 * afterwards only shows and hides it. The drive tab maps to one of two ids, rb_home_dandr + 10 or
 * + 20, depending on the start time stored in AppPreferences; that same value also controls the
 * spinning animView. At startup the screen takes one location fix, checks the app version, loads
 * banners and, on a new calendar day, requests the push image for the welcome overlay; each
 * network reply goes to a separate callback class that is given this activity. initData relies on
 * the locationClient that initView creates.
 */
package com.solranex.etrip.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.guideview.Guide;
import com.guideview.GuideBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseShareActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.NestRadioGroup;
import com.solranex.etrip.fragment.DiscoveryFragment;
import com.solranex.etrip.fragment.MainOntripFragment;
import com.solranex.etrip.fragment.MineFragment;
import com.solranex.etrip.fragment.RankFragment;
import com.solranex.etrip.fragment.SelfDrivingFragment;
import com.solranex.etrip.fragment.StubMapFragment;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppVersionUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ScoreUtils;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.BannersItem;
import com.solranex.etrip.vo.PushImgVo;
import com.solranex.etrip.vo.Version;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class HomeActivity extends BaseShareActivity {

    NestRadioGroup radioGroup;

    private RadioButton discoveryRadio, danrRadio;

    FragmentManager fragmentManager;

    ImageView driveView;

    View animView;

    /**
     * Id of the tab whose fragment is showing, and also that fragment's tag; 0 means no tab yet,
     * so the first switchTab has nothing to hide.
     */
    int currentTab = 0;

    String versionName;

    /**
     * Key and value that onPermisionGot writes to preferences, at the same time as it writes
     * adBitmap to the cache.
     */
    String cacheKey, cacheValue;

    RelativeLayout welcomeLayout;

    private ImageView closeButton;

    ImageView welcomeImage;

    Version appVersion;

    /**
     * Start time read from AppPreferences; a non-zero value makes animView spin and makes the
     * drive tab show MainOntripFragment.
     */
    long lastShownTime = 0;

    private LocationClient locationClient;

    /**
     * Welcome-overlay image data; showPushImage does nothing while it is null.
     */
    PushImgVo pushImage;

    private Guide guideController;

    Bitmap adBitmap;

    private ObjectAnimator spinAnimator;

    public boolean adShown = false;

    public int shownCount = 0;

    ArrayList<BannersItem> banners = new ArrayList<>();

    @Override
    protected void setContent() {
        // From KitKat on, the content is laid out behind the status bar and the translucent flag
        // is cleared; from Lollipop on, the bar itself is also made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        setContentView(R.layout.activity_home);
        versionName = AppVersionUtils.getVersionName(this);
    }

    @Override
    protected void initView() {
        // Created here because initData configures it, registers the listener on it and starts it.
        locationClient = new LocationClient(getApplicationContext());
        animView = findViewById(R.id.view_home_anim);
        driveView = (ImageView) findViewById(R.id.view_home_drive);
        radioGroup = (NestRadioGroup) findViewById(R.id.rg_home_rbs);
        discoveryRadio = (RadioButton) findViewById(R.id.rb_home_discovery);
        danrRadio = (RadioButton) findViewById(R.id.rb_home_dandr);
        fragmentManager = getSupportFragmentManager();
        welcomeLayout = (RelativeLayout) findViewById(R.id.rl_home_welcome);
        closeButton = (ImageView) findViewById(R.id.iv_home_close);
        welcomeImage = (ImageView) findViewById(R.id.iv_home_welcome);
        // Setting a null listener still makes the overlay clickable, so taps on it are consumed
        // instead of reaching the tabs underneath.
        welcomeLayout.setOnClickListener(null);

        // Runs from 1 to 0 over 1000 ms with linear timing, and a repeat count of -1 makes it
        // repeat forever; each frame goes to HomeAnimationListener, and onResume, onPause and
        // resetToHome start or cancel it.
        spinAnimator = ObjectAnimator.ofFloat(animView, "zhy", 1, 0).setDuration(1000);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(-1);
        spinAnimator.addUpdateListener(new HomeAnimationListener(this));

        loadBanners();
    }

    final void observeLayout() {
        ViewTreeObserver observer = getWindow().getDecorView().getViewTreeObserver();
        // A HomeLayoutListener is notified on every global layout pass of the whole window.
        observer.addOnGlobalLayoutListener(new HomeLayoutListener(this));
    }

    /**
     * 显示新手引导
     */
    public void showGuide(int viewId) {
        GuideBuilder builder = new GuideBuilder();
        builder.setFullingViewId(R.id.rg_home_rbs).setAlpha(180).setHighTargetBorder(3f, 10f, 10f).setHighTargetGraphStyle(1).setHighTargetPaddingLeft(-25).setHighTargetPaddingRight(-25).setOverlayTarget(false).setOutsideTouchable(false);
        // For the drive tab without a trip (rb_home_dandr + 10) the highlight goes on driveView instead of a view id, and the left and right
        // paddings of -25 set above are reset to 0.
        if (viewId == R.id.rb_home_dandr + 10) {
            builder.setTargetView(driveView);
            builder.setHighTargetPaddingLeft(0);
            builder.setHighTargetPaddingRight(0);
        } else {
            builder.setTargetViewId(viewId);
        }
        builder.setOnVisibilityChangedListener(new HomeGuideCallback(this, viewId));
        // A new guide is built on each call and kept in guideController, so isGuideShowing,
        // hideGuide and onBackPressed can reach it.
        guideController = builder.createGuide();
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(this);
    }

    public boolean isGuideShowing() {
        return (guideController != null) && (guideController.isShowing());
    }

    public void hideGuide() {
        if (guideController != null) {
            guideController.dismiss();
        }
    }

    @Override
    protected void initData() {
        configLocation();
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();

        // Only the calendar date of the stored timestamp is compared with today; the time of day
        // plays no part.
        if (!isSameDay(AppPreferences.getTimestamp(this))) {
            // 是新的一天
            loadPublishPics();
        }
        checkVersion();
        ScoreUtils.addScore(this, "1");
    }

    @Override
    protected void initClick() {
        driveView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The group listener is attached first, so the default check below is delivered to it.
        radioGroup.setOnGroupCheckedListener(new HomeTabChangeListener(this));
        // default
        discoveryRadio.setChecked(true);
    }

    @Override
    protected void onPermisionGot() {
        // Both writes wait for this callback; adBitmap must be non-null here because saveAdImage
        // calls compress on it.
        saveAdImage(adBitmap);
        saveUserData(cacheKey, cacheValue);
    }

    public void saveAdImage(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The whole image is encoded in memory at quality 100 before any file is touched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        File folder = getCacheDir();
        // Writes only if the cache directory exists or can be created; if an old ad.png exists and
        // cannot be deleted, the method returns without writing.
        if (folder.exists() || folder.mkdir()) {
            File adImage = new File(folder.getPath() + "/ad.png");
            if (adImage.exists()) {
                if (!adImage.delete()) {
                    return;
                }
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(adImage);
                try {
                    fileOutputStream.write(outputStream.toByteArray());
                    fileOutputStream.flush();
                } finally {
                    // Closed in finally, so a failed write still releases the file; any
                    // IOException is only logged.
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveUserData(String key, String value) {
        AppPreferences.saveAd(this, key, value);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_home_drive:
                // Checking the radio button hands the change to the group listener, the same path
                // as tapping the tab.
                danrRadio.setChecked(true);
                break;
            case R.id.iv_home_close:
                welcomeLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Read on every resume, so a start time saved or cleared while the activity was paused
        // takes effect here.
        lastShownTime = AppPreferences.getStartTime(this);
        if (lastShownTime != 0) {
            animView.setVisibility(View.VISIBLE);
            spinAnimator.start();
        } else {
            animView.setVisibility(View.GONE);
            spinAnimator.cancel();
        }
        // While the drive tab is checked, its content follows the start time: rb_home_dandr + 10
        // (RankFragment) when it is 0, + 20 (MainOntripFragment) otherwise.
        if (danrRadio.isChecked()) {
            if ((lastShownTime == 0) && (currentTab != R.id.rb_home_dandr + 10)) {
                switchTab(R.id.rb_home_dandr + 10);
            } else if ((lastShownTime != 0) && (currentTab != R.id.rb_home_dandr + 20)) {
                switchTab(R.id.rb_home_dandr + 20);
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The endless animator stops while the screen is not in front; onResume restarts it if a
        // start time exists.
        if (spinAnimator.isRunning()) {
            spinAnimator.cancel();
        }
        super.onPause();
    }

    final void switchTab(int tab) {
        // Switching to the tab that is already current does nothing.
        if (tab != currentTab) {
            // Each fragment is tagged with String.valueOf of its tab id, so it is created on the
            // first visit and only shown afterwards, which keeps its state.
            Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(tab));
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (null == fragment) {
                // A tab id not listed below adds no fragment, but the old fragment is still hidden
                // and currentTab still changes.
                switch (tab) {
                    case R.id.rb_home_discovery:
                        StatisticsUtils.trackEvent(this, "faxian1");
                        DiscoveryFragment discoveryFragment = new DiscoveryFragment();
                        transaction.add(R.id.fl_home_content, discoveryFragment, String.valueOf(tab));
                        break;
                    case R.id.rb_home_selfdriving:
                        SelfDrivingFragment makeTransportationFragment = new SelfDrivingFragment();
                        transaction.add(R.id.fl_home_content, makeTransportationFragment,
                                String.valueOf(tab));
                        break;
                    case R.id.rb_home_map:
                        StubMapFragment mapFragment = new StubMapFragment();
                        transaction.add(R.id.fl_home_content, mapFragment, String.valueOf(tab));
                        break;
                    case R.id.rb_home_mine:
                        MineFragment mineFragment = new MineFragment();
                        transaction.add(R.id.fl_home_content, mineFragment, String.valueOf(tab));
                        break;
                    case R.id.rb_home_dandr + 10:
                        RankFragment rankFragment = new RankFragment();
                        transaction.add(R.id.fl_home_content, rankFragment, String.valueOf(tab));
                        break;
                    case R.id.rb_home_dandr + 20:
                        transaction.add(R.id.fl_home_content, new MainOntripFragment(), String.valueOf(tab));
                        break;
                }
            } else {
                transaction.show(fragment);
            }

            // hide
            Fragment oldFragment = fragmentManager.findFragmentByTag(String.valueOf(currentTab));
            if (null != oldFragment) {
                transaction.hide(oldFragment);
            }
            currentTab = tab;
            // commit schedules the transaction; the fragment changes take effect when the main
            // thread runs it.
            transaction.commit();
        }
    }

    private void configLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置定位模式
        option.setCoorType("bd09ll");// 设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setIsNeedAddress(false);// 设置是否需要地址信息
        option.setOpenGps(false);// 设置是否使用gps
        option.setIsNeedLocationDescribe(false);// 设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(false);// 设置是否需要POI结果
        option.setIgnoreKillProcess(true);// 设置stop的时候是否不杀死定位进程
        option.SetIgnoreCacheException(false);// 设置是否收集CRASH信息
        option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果
        locationClient.setLocOption(option);
    }

    /**
     * Takes a single fix: the client is stopped after the first callback, whether or not the
     * result was stored.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only positive longitudes are stored; 0 and negative values are skipped.
            if (bdLocation.getLongitude() > 0.0000000001) {
                AppPreferences.saveLocation(HomeActivity.this, bdLocation);
            }
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    private void checkVersion() {
        // Without a network the user sees a toast and no request is sent; VersionCheckCallback
        // handles the reply to the POST.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(this);
            params.putString("appType", "1");
            params.putString("version", AppVersionUtils.getVersionName(this));
            // Requests are tagged with this activity so OkHttpUtils can cancel them by tag.
            OkHttpUtils.post().tag(this).url(BaseURL.BASE_URL + "getAppVersionForApp.do")
                    .params(params.getParams()).build().execute(new VersionCheckCallback(this));
        }
    }

    private void loadPublishPics() {
        // Same network check as checkVersion; the reply goes to PushImgCallback, which is given
        // this activity.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.show(this, getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(this);
            OkHttpUtils.post().tag(this).params(params.getParams()).
                    url(BaseURL.BASE_URL + "getPublishPicForApp.do")
                    .build().execute(new PushImgCallback(this));
        }
    }

    /**
     * 显示推送图片
     */
    final void showPushImage() {
        if (null != pushImage) {
            // An empty picture URL hides the welcome overlay. Otherwise Glide loads the picture as
            // a bitmap, without animation, into bitmapTarget, and the image becomes clickable only
            // when an out URL is given.
            if ("".equals(pushImage.getPicUrl())) {
                welcomeLayout.setVisibility(View.GONE);
            } else {
                Glide.with(this).load(pushImage.getPicUrl()).asBitmap().dontAnimate().into(bitmapTarget);
                if (!"".equals(pushImage.getOutUrl())) {
                    welcomeImage.setOnClickListener(new PushImgClickListener(this));
                }
            }
        }
    }

    private SimpleTarget<Bitmap> bitmapTarget = new HomeBitmapTarget(this);

    boolean isSameDay(long last) {
        // getDateInstance formats the date without a time, in the default locale and time zone, so
        // two instants match only on the same local day; for example, 08:00 and 23:30 of one day
        // match, but 23:59 and 00:01 of the next day do not.
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        String lastDay = dateFormat.format(System.currentTimeMillis());
        String nowDay = dateFormat.format(last);
        return lastDay.equals(nowDay);
    }

    /**
     * Implemented by tab fragments that show their own guide; onBackPressed casts the current
     * tab's fragment to this type.
     */
    public interface GuideHost {

        boolean isShowingGuide();

        void closeGuide();

    }

    @Override
    public void onBackPressed() {
        // The cast requires every fragment stored under a tab tag to implement GuideHost; when
        // currentTab has no fragment, the result is null and the check falls through.
        GuideHost guideHost = (GuideHost) fragmentManager.findFragmentByTag(String.valueOf(currentTab));
        // Back handles one thing per press, in this order: a fragment guide together with the
        // activity's guide, then a visible welcome overlay, then any tab other than discovery by
        // checking the discovery radio. Only on the discovery tab does it reach exitBy2Click.
        if ((guideHost != null) && guideHost.isShowingGuide()) {
            guideHost.closeGuide();
            if (guideController != null) {
                guideController.dismiss();
            }
        } else {
            if (welcomeLayout.getVisibility() == View.VISIBLE) {
                welcomeLayout.setVisibility(View.GONE);
            } else if (currentTab != R.id.rb_home_discovery) {
                discoveryRadio.setChecked(true);
            } else {
                exitBy2Click();
            }
        }
    }

    /**
     * Expects the rb_home_dandr + 20 fragment to exist. It is removed, not hidden, so the next visit
     * creates a fresh MainOntripFragment.
     */
    public void resetToHome() {
        lastShownTime = AppPreferences.getStartTime(this);
        Fragment oldFragment = fragmentManager.findFragmentByTag(String.valueOf(R.id.rb_home_dandr + 20));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(oldFragment);
        transaction.commit();
        // With currentTab still at + 20, this switches to + 10 and adds a RankFragment on its
        // first use.
        switchTab(R.id.rb_home_dandr + 10);
        if (spinAnimator.isRunning()) {
            spinAnimator.cancel();
            animView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the Umeng share API, so share flows started from this
        // screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    final boolean isVersionNewer(String netVersion, String localVersion) {
        // Dots are stripped and the rest is compared as integers: "2.1.0" against "2.0.9" gives
        // 210 > 209, so true; a part that is not digits throws NumberFormatException.
        netVersion = netVersion.replace(".", "");
        localVersion = localVersion.replace(".", "");
        return Integer.parseInt(netVersion) > Integer.parseInt(localVersion);
    }

    private void loadBanners() {
        // Banners are requested only when the network is up, with no message otherwise, using
        // bannerUse 2; BannersCallback handles the reply.
        if (NetworkUtil.isNetworkAvailable(this)) {
            RequestParams params = new RequestParams(this);
            params.putInt("bannerUse", 2);
            OkHttpUtils.post().url(BaseURL.BASE_URL + "app/getBanners.do").params(params.getParams()).tag(this).
                    build().execute(new BannersCallback(this));
        }
    }

}
