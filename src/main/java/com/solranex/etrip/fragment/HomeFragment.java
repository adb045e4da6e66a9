/*
 * Drives the home screen. initData starts a one-shot location fix that feeds a temperature
 * request, and it loads the advert list, the last trip's consumption and the day's travel numbers.
 * Each request goes through a callback class in this package that writes back into this fragment's
 * package-private fields. The travel count is interpolated between the server's start and end
 * numbers over fixed daytime slots. A Timer then ticks the count upward, sending each value
 * through the Handler so the text update runs on the handler's thread. onDestroy cancels the timer
 * and countdown and stops the location client that these flows start.
 */
package com.solranex.etrip.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.drive.InputStartDataActivity;
import com.solranex.etrip.activity.loginregister.BrandSelectActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.mine.NotificationActivity;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.SafeViewFlipper;
import com.solranex.etrip.custom.SpeedProgressBar;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.RedDotHelper;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.HomeAdverListVO;
import com.solranex.etrip.vo.HomeAdverVO;
import com.solranex.etrip.vo.LastHistoryVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

public class HomeFragment extends BaseFragment implements HomeActivity.GuideHost {
    /**
     * Null until showGuide runs, which is why isShowingGuide and closeGuide both check for null
     * first.
     */
    private com.guideview.Guide guide;
    /**
     * Created in initView and started in initData. It is stopped after the first location result
     * or in onDestroy.
     */
    private LocationClient locationClient;

    private LinearLayout countLayout;
    /**
     * Shows the travel count. It is written by showTravelNumbers and, on every timer tick, by
     * ProgressHandlerCallback.
     */
    TextView addItemView;
    TextView temperatureView;
    private ImageView newsIcon;
    public RedDotHelper newsBadge;

    /**
     * Clickable row for the last trip. LastHistoryCallback attaches LastDetailClickListener to it
     * only when the trip's consumption is positive.
     */
    LinearLayout lastDetailLayout;
    private SafeViewFlipper loopingFlipper;

    SpeedProgressBar progressBar;
    private TextView lastView;
    private ImageView defaultPic;

    /**
     * Copied from HomeActivity.adShown in initView. When true, onViewCreated shows the guide even
     * if this is not the first open.
     */
    private boolean firstLaunch;

    /**
     * Replaced by a new countdown on every loadLastTravel call through resetLastCost. showLastCost
     * cancels it, so showLastCost must only run after resetLastCost has set it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Fades defaultPic's alpha from 1 to 0 over 2000 ms once a real cost is known, uncovering the
     * cost text.
     */
    private ObjectAnimator fadeInAnimator;
    /**
     * Runs from 0.4 to 0 over 800 ms. StartAnimatorUpdateListener turns each value into alpha and
     * scale on startView.
     */
    ObjectAnimator pulseAnimator;

    private TextView startButton;
    View startView;

    /**
     * Count currently displayed. ProgressTimerTask increments it on the Timer thread.
     */
    int progressCount = 0;
    /**
     * Count at the end of the current time slot; the ticker stops there.
     */
    private int lastTarget = 0;
    /**
     * Milliseconds between single-step increments. The 11000 default is replaced by
     * computeProgress whenever the current slot has a non-zero increment.
     */
    private long interval = 11000;
    /**
     * Slot lengths that match the boundary getters: 10800000 ms is 3 h (07:00–10:00), 25200000 ms
     * is 7 h (10:00–17:00) and 14400000 ms is 4 h (17:00–21:00).
     */
    long[] periodMillis = {10800000, 25200000, 14400000};
    /**
     * Share of the day's increment given to each slot, in the same order as periodMillis; the
     * three weights sum to 1.0.
     */
    double[] periodWeights = {0.3, 0.4, 0.3};
    String startNum, endNum;
    /**
     * Bound to the looper of the thread that constructs the fragment. ProgressTimerTask sends
     * count messages here from the Timer thread so the view is updated on that looper's thread.
     */
    Handler handler = new Handler(new ProgressHandlerCallback(this));
    Timer timer;
    /**
     * Null until LastHistoryCallback parses a response. The start-button click only forwards
     * mileage extras when this is set.
     */
    LastHistoryVo lastHistory = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView looks up every widget through the inherited view field, so the layout is stored
        // there before super.onCreateView runs.
        view = inflater.inflate(R.layout.fragment_main_home, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        // The location client gets the application context, so it does not hold a reference to the
        // activity.
        locationClient = new LocationClient(getActivity().getApplicationContext());
        temperatureView = (TextView) view.findViewById(R.id.tv_homefragment_temperature);
        countLayout = (LinearLayout) view.findViewById(R.id.ll_homefragment_count);
        addItemView = (TextView) view.findViewById(R.id.tv_homefragment_additem);
        addItemView.setOnClickListener(new AddItemClickListener(this));
        newsIcon = (ImageView) view.findViewById(R.id.iv_homefragment_news);
        lastDetailLayout = (LinearLayout) view.findViewById(R.id.ll_mainfragment_lastdetail);
        lastView = (TextView) view.findViewById(R.id.tv_homefragment_last);
        loopingFlipper = (SafeViewFlipper) view.findViewById(R.id.vf_homefragment_looping);
        progressBar = (SpeedProgressBar) view.findViewById(R.id.spb_mainfragment);
        defaultPic = (ImageView) view.findViewById(R.id.iv_homefragment_defpic);
        startView = view.findViewById(R.id.view_homefragment_start);
        startButton = (TextView) view.findViewById(R.id.tv_homefragment_start);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/hwtk.ttf");
        lastView.setTypeface(typeFace);
        fadeInAnimator = ObjectAnimator.ofFloat(defaultPic, "alpha", 1f, 0f).setDuration(2000);
        pulseAnimator = ObjectAnimator.ofFloat(startView, "", 0.4f, 0).setDuration(800);
        pulseAnimator.addUpdateListener(new StartAnimatorUpdateListener(this));
        newsBadge = new RedDotHelper();
        // The cast assumes the fragment is always hosted by HomeActivity.
        firstLaunch = ((HomeActivity) getActivity()).adShown;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide appears either when the activity's adShown flag is set or on the first open.
        // Saving the first-open flag makes the second condition false on later launches.
        if (firstLaunch || AppPreferences.isFirstOpenMain(getContext())) {
            listenForLayout();
            AppPreferences.saveFirstOpenMain(getContext());
        }
    }

    private void listenForLayout() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener2(this));
    }

    public void showGuide() {

        com.guideview.GuideBuilder builder = new com.guideview.GuideBuilder();
        // Highlights the start button inside the ll_all container over a mask with alpha 180.
        builder.setTargetView(startButton).setFullingViewId(R.id.ll_all).setAlpha(180).setHighTargetGraphStyle(1).setOverlayTarget(false).setOutsideTouchable(false);
        // Dismissing the guide is routed to HomeActivity through GuideListener.
        builder.setOnVisibilityChangedListener(new GuideListener(this));
        builder.addComponent(new com.guideview.a.HomeGuideComponent());

        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show(getActivity());
    }

    @Override
    public boolean isShowingGuide() {
        return guide != null && guide.isShowing();
    }

    @Override
    public void closeGuide() {
        if (guide != null) {
            guide.dismiss();
        }
    }

    @Override
    protected void initData() {
        // Options are applied and the listener is registered before start, so the first fix is
        // delivered to LocationReceiver.
        configureLocation();
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();

        loadActivities();
        // An empty token means not logged in. In that case no last-trip request is made, and the
        // progress bar is animated from 0 to 100 over 2000 ms right away instead of after the
        // response.
        if ("".equals(AppPreferences.getLoginInfo(getContext()).getToken())) {
            progressBar.setValue(0f);
            progressBar.animateTo(100, 2000);
        } else {
            loadLastTravel();
        }
        loadTravelNumbers();
        // The red dot on the news icon follows the stored preference.
        if (AppPreferences.isShowRedDot(getActivity())) newsBadge.showRedDot(newsIcon, getActivity(), 0, 0);
    }

    @Override
    protected void onRefresh() {
        // A refresh reloads only the adverts and, when logged in, the last trip. Travel numbers
        // and temperature are not requested again.
        loadActivities();
        if (!"".equals(AppPreferences.getLoginInfo(getContext()).getToken())) {
            loadLastTravel();
        }
    }

    @Override
    protected void initClick() {
        newsIcon.setOnClickListener(this);
        lastDetailLayout.setOnClickListener(this);
        startButton.setOnClickListener(this);
        startButton.setOnTouchListener(new StartTouchListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_homefragment_news:
                StatisticsUtils.trackEvent(getActivity(), "homeCar6");
                // Opening notifications clears both the badge and the stored red-dot flag, so the
                // dot stays hidden on later visits.
                AppPreferences.startActivityIfLoggedIn(getActivity(), NotificationActivity.class);
                newsBadge.hideRedDot(newsIcon);
                AppPreferences.saveShowRedDot(getActivity(), false);
                break;
            case R.id.tv_homefragment_start:
                //还未获得登录信息
                if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                    ToastUtil.showShort(getActivity(), R.string.main_nologin_note);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // A value of 0 means no car type has been chosen yet, so brand selection comes
                // before the trip-input screen.
                if (AppPreferences.getLoginInfo(getActivity()).getIsSelectedCarType() == 0) {
                    startActivity(new Intent(getActivity(), BrandSelectActivity.class));
                } else {
                    StatisticsUtils.trackEvent(getActivity(), "homeCar2");
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), InputStartDataActivity.class);
                    // Mileage extras are only added once the last trip has loaded; otherwise
                    // InputStartDataActivity starts without them.
                    if (lastHistory != null) {
                        intent.putExtra("totalMile", lastHistory.getTotalMile());
                        intent.putExtra("leftMile", lastHistory.getLeftMile());
                        intent.putExtra("pickedLeftElectricity", lastHistory.getPickedLeftElectricity());
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // A flipper with zero or one child is never started or stopped here, matching
            // showAdverts, which only flips when there are two or more adverts.
            if (loopingFlipper.getChildCount() > 1) loopingFlipper.stopFlipping();
        } else {
            if (loopingFlipper.getChildCount() > 1) loopingFlipper.startFlipping();
        }

        // The unbraced else binds to the inner if. When the fragment becomes visible, the badge is
        // shown or hidden according to the preference; when it becomes hidden, the badge is left
        // as it is.
        if (!hidden) if (AppPreferences.isShowRedDot(getActivity()))
            newsBadge.showRedDot(newsIcon, getActivity(), 0, 0);
        else newsBadge.hideRedDot(newsIcon);
    }

    private void loadActivities() {
        // Offline: a toast is shown and no request is sent, leaving the current adverts in place.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            return;
        }
        ((PostFormBuilder) OkHttpUtils.post().tag(this))
                .params(new RequestParams(getActivity()).getParams())
                .url(BaseURL.BASE_URL + "getActivityListForApp.do")
                .build()
                .execute(new HomeAdverCallback(this));
    }

    void showAdverts(HomeAdverListVO advert) {
        // One flipper child is built per advert. The click behaviour is chosen from the title and
        // URL.
        ArrayList<HomeAdverVO> list = advert.getActivitys();
        //如果活动数量为空的话则不显示此条
        if (list.size() == 0) {
            loopingFlipper.setVisibility(View.GONE);
        } else {
            //如果数量大于1则开始轮播否则只显示1个
            loopingFlipper.setVisibility(View.VISIBLE);
            // A single advert stays still; two or more rotate.
            if (list.size() == 1) {
                loopingFlipper.stopFlipping();
            } else {
                loopingFlipper.startFlipping();
            }
            // Old children are removed first, so a refresh replaces the adverts instead of
            // appending duplicates.
            loopingFlipper.removeAllViews();
            for (HomeAdverVO item : list) {
                final String activityCode = item.getActivityCode();
                final String activityTitle = item.getActivityTitle();
                final String activityUrl = item.getActivityUrl();
                final String activityContent = item.getActivityContent();
                final int isPayEnabled = item.getIsPayEnabled();
                View view = View.inflate(getActivity(), R.layout.item_vf, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_vf);
                //标题如果是周报的话则显示查看周报的字符串
                if (activityTitle.equals(getString(R.string.main_week_report))) {
                    tv.setText(R.string.main_see_weekreport);
                    tv.setOnClickListener(new CarButtonClickListener(this));
                } else if (!activityUrl.equals("")) {
                    tv.setText(activityTitle);
                    tv.setOnClickListener(new ActivityLaunchClickListener(this, activityCode, activityUrl, activityTitle, activityContent, isPayEnabled));
                } else { //文字就不添加监听器了
                    tv.setText(activityTitle);
                }
                loopingFlipper.addView(view);
            }
        }
    }

    /**
     * 获取用户上次行程信息
     */
    private void loadLastTravel() {
        // Offline: a toast is shown and the cost display is left untouched.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            return;
        }
        //未登录, 不获取
        if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) return;
        // Sets the cost to "0.00" and starts the random progress-bar animation before the request,
        // so showLastCost can cancel it when the response arrives.
        resetLastCost();
        RequestParams params = new RequestParams(getActivity());
        // Page 0 with a page size of 1 asks for only the most recent trip.
        params.putInt("page", 0);
        params.putInt("pageSize", 1);

        ((PostFormBuilder) OkHttpUtils.post().tag(this))
                .params(params.getParams())
                .url(BaseURL.BASE_URL + "getLasedTravelInfoForApp.do")
                .build()
                .execute(new LastHistoryCallback(this));
    }

    void showLastCost(String cost) {
        // Stops the loading animation before the result is shown.
        countDownTimer.cancel();
        // "----" means no usable cost. The text stays "0.00" and defaultPic remains visible.
        if (!"----".equals(cost)) {
            fadeInAnimator.start();
            // Always shows exactly two decimals; for example, "12.3456" becomes "12.35" and "7"
            // becomes "7.00".
            DecimalFormat df = new DecimalFormat("######0.00");
            lastView.setText(df.format(Float.valueOf(cost)));
        }
    }

    private void resetLastCost() {
        lastView.setText("0.00");
        // Runs for 30000 ms with a tick every 300 ms, which gives about 100 random jumps unless
        // the response cancels it earlier.
        countDownTimer = new ProgressCountDownTimer(this, 30000, 300);
        countDownTimer.start();
    }

    /**
     * 定位参数配置
     */
    private void configureLocation() {
        //配置定位相关
        LocationClientOption option = new LocationClientOption();
        // A battery-saving network fix with GPS, address and POI lookups all off. Results use
        // Baidu's bd09ll latitude and longitude.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(false);
        option.setOpenGps(false);
        option.setIsNeedLocationDescribe(false);
        option.setIsNeedLocationPoiList(false);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
    }

    /**
     * 获取当前地区气温度数。
     */
    private void loadCityDegree(String lon, String lat) {
        // getString needs an attached fragment, which the isAdded check ensures before the offline
        // toast is shown.
        if (!NetworkUtil.isNetworkAvailable(getActivity()) && isAdded()) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            return;
        }
        RequestParams params = new RequestParams(getActivity());
        ((PostFormBuilder) OkHttpUtils.post().tag(this))
                .params(params.getParams())
                .addParams("lng", lon)
                .addParams("lat", lat)
                .url(BaseURL.BASE_URL + "getCityDegreeForApp.do")
                .build()
                .execute(new CityDegreeCallback(this));
    }

    /**
     * 获取用户出行数
     */
    private void loadTravelNumbers() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            return;
        }
        ((PostFormBuilder) OkHttpUtils.post().tag(this))
                .params(new RequestParams(getActivity()).getParams())
                .url(BaseURL.BASE_URL + "getUserTravelNumsForApp.do")
                .build()
                .execute(new TravelNumsCallback(this));
    }

    final void showTravelNumbers(String start, String end) {
        // The server numbers arrive as strings and are parsed here. computeProgress returns 0 when
        // no slot is active or the active slot's increment is zero, and returns -1 after the last
        // slot ends.
        int progress = computeProgress(Integer.parseInt(start), Integer.parseInt(end));
        progressCount = progress;
        countLayout.setVisibility(View.VISIBLE);
        if (progress == 0) {
            // Before 07:00, or during a slot whose increment is zero, the day's start number is
            // shown as is.
            addItemView.setText(start);
        } else if (progress == -1) {
            // After 21:00 the day's final number is shown and no ticking starts.
            addItemView.setText(end);
        } else {
            addItemView.setText("" + progress);
            // Ticks from the interpolated value up to the end of the current slot, one step per
            // interval.
            startTimer(lastTarget);
        }
    }

    /**
     * Example: start 1000 and end 2000 give an increment of 1000, split 300/400/300 across the
     * slots. At 12:00 the second slot has run 2 h of its 7 h, so interval = 25200000 / 400 = 63000
     * ms, lastTarget = 1700, and progress = 1300 + (int)(400 × 7200000 / 25200000) = 1300 + 114 =
     * 1414.
     */
    private int computeProgress(int startNum, int endNum) {
        int progress = 0;
        int increment = endNum - startNum;
        // Each share is truncated. With an increment of 7, the shares are 2, 2 and 2, so the day
        // ends at start + 6.
        int incrementMonring = (int) (increment * periodWeights[0]);
        int incrementEvening = (int) (increment * periodWeights[1]);
        int incrementLatenight = (int) (increment * periodWeights[2]);
        long now = System.currentTimeMillis();
        // The checks run from the latest boundary to the earliest, so the first one that matches
        // is the slot that now falls in.
        if (now > getEndOfDayTime()) progress = -1;
        else if (now > getThirdSlotTime()) {
            // A zero slot increment leaves progress at 0 and keeps the previous interval and
            // lastTarget.
            if (incrementLatenight != 0) {
                interval = periodMillis[2] / incrementLatenight;
                lastTarget = endNum;
                progress = startNum + incrementMonring + incrementEvening + (int) ((double) incrementLatenight * (now - getThirdSlotTime()) / periodMillis[2]);
            }
        } else if (now > getSecondSlotTime()) {
            if (incrementEvening != 0) {
                interval = periodMillis[1] / incrementEvening;
                lastTarget = startNum + incrementMonring + incrementEvening;
                progress = startNum + incrementMonring + (int) ((double) incrementEvening * (now - getSecondSlotTime()) / periodMillis[1]);
            }
        } else if (now > getFirstSlotTime()) {
            if (incrementMonring != 0) {
                interval = periodMillis[0] / incrementMonring;
                lastTarget = startNum + incrementMonring;
                progress = (int) ((double) incrementMonring * (now - getFirstSlotTime()) / periodMillis[0]) + startNum;
            }
        }
        return progress;
    }

    /**
     * Today's 06:59:59.999 in the default time zone. The other three getters build today's 09:59,
     * 16:59 and 20:59 boundaries the same way, which makes the slots line up with periodMillis.
     */
    private long getFirstSlotTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    private long getSecondSlotTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    private long getThirdSlotTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    private long getEndOfDayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    private void startTimer(int target) {
        timer = new Timer();
        // The first increment comes after 1000 ms and then one every interval milliseconds, on the
        // Timer's own background thread.
        timer.schedule(new ProgressTimerTask(this, target), 1000, interval);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ticker, the loading countdown and the location client; each is checked for
        // null because it may never have been started.
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A longitude below 1E-10 is treated as no fix. The fixed default coordinates are used
            // for the temperature request, and the location is not saved.
            if (bdLocation.getLongitude() < 1E-10) { //未获取到经度时使用默认坐标
                loadCityDegree(String.valueOf(116.42), String.valueOf(39.93));
            } else {
                loadCityDegree(String.valueOf(bdLocation.getLongitude()),
                        String.valueOf(bdLocation.getLatitude()));
                AppPreferences.saveLocation(getContext(), bdLocation);
            }
            // Stops after the first result, so each start of the client produces one temperature
            // request.
            locationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

}
