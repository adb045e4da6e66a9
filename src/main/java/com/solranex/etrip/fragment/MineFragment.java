/*
 * Shows the user's profile page: avatar, nickname, car, insurance state, score and drive totals,
 * with taps that open the matching screens. initView binds the views and registers for EventBus
 * string events. initData then shows a logged-out or placeholder state and, on the non-guide path,
 * calls loadUserInfo, which posts to the server. applyUserInfo copies a UserInfo into the views.
 * onResume reruns initData when the stored token or car-type flag no longer matches the copies
 * kept in token and selectedCarType. On the guide path, onViewCreated hooks GuideLayoutListener3,
 * which reads the layout fields here and may call showGuideOne and showGuideTwo.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.solranex.etrip.AppPaths;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.drive.HistoryListActivity;
import com.solranex.etrip.activity.loginregister.BrandSelectActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.mine.AffairtActivity;
import com.solranex.etrip.activity.mine.CarInformationActivity;
import com.solranex.etrip.activity.mine.CollectionActivity;
import com.solranex.etrip.activity.mine.InviteActivity;
import com.solranex.etrip.activity.mine.NotificationActivity;
import com.solranex.etrip.activity.mine.OrderActivity;
import com.solranex.etrip.activity.mine.ScoreActivity;
import com.solranex.etrip.activity.mine.SetInformationActivity2;
import com.solranex.etrip.activity.mine.SettingActivity;
import com.solranex.etrip.activity.xubao.InsuranceSureActivity;
import com.solranex.etrip.activity.xubao.InsuranceToPayActivity;
import com.solranex.etrip.activity.xubao.PolicyStateActivity;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.RedDotHelper;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.UserInfo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements HomeActivity.GuideHost, AppPaths {

    SwipeRefreshLayout refreshLayout;

    private RoundedImageView headerImage;
    private TextView nicknameText;
    private LinearLayout carLayout;
    private ImageView carImage;
    private TextView carNameText;
    private RelativeLayout affairsLayout;
    private RelativeLayout notificationLayout;
    private TextView notificationText;
    private LinearLayout completeLayout;
    private ImageView closeNoteButton;
    private LinearLayout totalElectricLayout;
    private TextView totalElectricText;
    private TextView electricityEvaluateText;
    private LinearLayout totalMileLayout;
    private TextView totalMileText;
    private TextView mileageEvaluateText;
    private RelativeLayout safeAllLayout;
    private TextView safeStateText;
    private LinearLayout orderLayout;
    private LinearLayout scoreLayout;
    private TextView scoreText;
    private LinearLayout collectLayout;
    private LinearLayout settingLayout;
    private LinearLayout shareLayout;

    /**
     * Profile used by the click handlers for intent extras; it is dereferenced only after
     * hasUserInfo is checked, except in openCarInformation and onActivityResult.
     */
    UserInfo userInfo;
    /**
     * Token seen at the last reload; onResume compares it with the stored one.
     */
    String token;
    /**
     * Two fixed decimals for total electricity, e.g. 3.5 is shown as "3.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    /**
     * Car-type flag from login info, read in onActivityCreated; 1 means a car type is chosen, and
     * onResume compares it with the stored flag to detect a change.
     */
    private int selectedCarType;

    /**
     * Gates the taps that read userInfo; initData clears it for a logged-in user and sets it at
     * once when logged out.
     */
    boolean hasUserInfo = false;

    private RedDotHelper guideHelper;
    /**
     * Package-private so other code can reach them; isShowingGuide and closeGuide test them for
     * null because they stay unset until the guides are built.
     */
    com.guideview.Guide guideFirst;
    com.guideview.Guide guideSecond;

    private boolean guideAllowed;//是否展示过开屏图

    private LinearLayout guideLayoutTwo;//指引的第二个线性布局

    /**
     * Package-private because GuideLayoutListener3 reads the heights of these layouts,
     * guideLayoutOne and anchorView.
     */
    LinearLayout layoutOne;//中间的第一个线性布局
    LinearLayout layoutTwo;//中间的第二个线性布局

    /**
     * Spacer whose height GuideLayoutListener3 sets to the leftover screen space.
     */
    View anchorView;

    LinearLayout guideLayoutOne;//上面指引的线性布局

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Seeds the car-type copy so that onResume only sees a change when the stored flag differs
        // later.
        selectedCarType = AppPreferences.getLoginInfo(getActivity()).getIsSelectedCarType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is assigned before super.onCreateView runs, and this inflated view is what is
        // returned, not super's result.
        view = inflater.inflate(R.layout.fragment_main_mine, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        // The registration check keeps a second initView call from registering twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_minefragment);
        headerImage = (RoundedImageView) view.findViewById(R.id.iv_minefragment_header);
        nicknameText = (TextView) view.findViewById(R.id.tv_minefragment_nickname);
        carLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_car);
        carImage = (ImageView) view.findViewById(R.id.iv_minefragment_caric);
        carNameText = (TextView) view.findViewById(R.id.tv_minefragment_carname);
        affairsLayout = (RelativeLayout) view.findViewById(R.id.rl_minefragment_affairs);
        notificationLayout = (RelativeLayout) view.findViewById(R.id.rl_minefragment_notification);
        notificationText = (TextView) view.findViewById(R.id.tv_minefragment_notification);
        completeLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_complete);
        closeNoteButton = (ImageView) view.findViewById(R.id.iv_minefragment_closenote);
        totalElectricLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_totalelectric);
        totalElectricText = (TextView) view.findViewById(R.id.tv_minefragment_totalelectric);
        electricityEvaluateText = (TextView) view.findViewById(R.id.tv_minefragment_electricityevaluate);
        totalMileLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_totalmile);
        totalMileText = (TextView) view.findViewById(R.id.tv_minefragment_totalmile);
        mileageEvaluateText = (TextView) view.findViewById(R.id.tv_minefragment_mileageevaluate);
        safeAllLayout = (RelativeLayout) view.findViewById(R.id.rl_minefragment_safeall);
        safeStateText = (TextView) view.findViewById(R.id.tv_minefragment_safestate);
        orderLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_order);
        scoreLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_score);
        scoreText = (TextView) view.findViewById(R.id.tv_minefragment_myscore);
        collectLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_collect);
        settingLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_setting);
        shareLayout = (LinearLayout) view.findViewById(R.id.ll_minefragment_share);
        guideHelper = new RedDotHelper();
        // Read here, before onViewCreated and initData use it to choose between the guide path and
        // loading the profile.
        guideAllowed = ((HomeActivity) getActivity()).adShown;//是否展示过开屏广告
        guideLayoutOne = (LinearLayout) view.findViewById(R.id.guid_01);
        guideLayoutTwo = (LinearLayout) view.findViewById(R.id.guid_02);
        layoutOne = (LinearLayout) view.findViewById(R.id.ll_01);
        layoutTwo = (LinearLayout) view.findViewById(R.id.ll_02);
        anchorView = view.findViewById(R.id.view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guide is watched for when the host reports the splash ad was shown or this is the
        // first opening of the page.
        if (guideAllowed || AppPreferences.isFirstOpenMine(getContext()))
            watchLayoutForGuide();
    }

    /**
     * Listens on the activity's decor view, so the heights are measured over the whole window's
     * layout, not just this fragment.
     */
    private void watchLayoutForGuide() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener3(this));
    }

    public void showGuideOne() {//////页面上面的引导一
        com.guideview.GuideBuilder guideBuilder = new com.guideview.GuideBuilder();
        // Highlights the notification text with 10 px of side padding and rounded corners; outside
        // touches do not close it.
        guideBuilder.setTargetView(notificationText).setFullingViewId(R.id.guid_01).setAlpha(180).setHighTargetCorner(20).setHighTargetPaddingLeft(10).setHighTargetPaddingRight(10)
                .setOverlayTarget(false).setOutsideTouchable(false);
        guideBuilder.setOnVisibilityChangedListener(new GuideDismissListener(this));
        guideBuilder.addComponent(new com.guideview.a.MineNotificationGuideComponent());
        guideFirst = guideBuilder.createGuide();
        guideFirst.setShouldCheckLocInWindow(true);
        guideFirst.show(getActivity());
    }

    public void showGuideTwo() {//////页面上面的引导二
        com.guideview.GuideBuilder guideBuilder = new com.guideview.GuideBuilder();
        // The negative paddings shrink the highlight inside the score layout's bounds rather than
        // growing it.
        guideBuilder.setTargetView(scoreLayout).setFullingViewId(R.id.guid_02).setHighTargetPaddingTop(-10).setHighTargetPaddingLeft(-20).setHighTargetPaddingRight(-20).setAlpha(180).setHighTargetCorner(20)
                .setOverlayTarget(false).setOutsideTouchable(false);
        guideBuilder.setOnVisibilityChangedListener(new GuideFinishListener(this));
        guideBuilder.addComponent(new com.guideview.a.MineScoreGuideComponent());
        guideSecond = guideBuilder.createGuide();
        guideSecond.setShouldCheckLocInWindow(true);
        guideSecond.show(getActivity());
    }

    @Override
    public boolean isShowingGuide() {
        // True while either guide is on screen; a guide that was never built counts as not
        // showing.
        return (guideFirst != null && guideFirst.isShowing())
                || (guideSecond != null && guideSecond.isShowing());
    }

    @Override
    public void closeGuide() {
        if (guideFirst != null)
            guideFirst.dismiss();
        if (guideSecond != null)
            guideSecond.dismiss();
    }

    @Subscribe
    public void onEventAsync(String m) {
        if (m.equals("isPayOk")) {
            if (!"".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                loadUserInfo();
            }
        }
        if (m.equals("isNeedFresh")) {
            if (!"".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                loadUserInfo();
            }
        }
    }

    @Override
    protected void initData() {
        Boolean firstOpenMine = AppPreferences.isFirstOpenMine(getContext());
        // The taps wait for a logged-in user's profile until it has loaded.
        hasUserInfo = false;
        // An empty token means logged out: placeholders are shown and no request is made.
        if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
            nicknameText.setText(R.string.mine_please_login);
            carImage.setVisibility(View.GONE);
            carNameText.setText(R.string.mine_no_car);
            hasUserInfo = true;
        } else if (!guideAllowed && !firstOpenMine) {
            nicknameText.setText("******");
            carImage.setVisibility(View.VISIBLE);
            loadUserInfo();
        }
        // The red dot follows the saved preference; the notification tap clears both the dot and
        // the preference.
        if (AppPreferences.isShowRedDot(getActivity())) {
            guideHelper.showRedDot(notificationText, getActivity(), 0, 0);
        }
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        headerImage.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        affairsLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        completeLayout.setOnClickListener(this);
        closeNoteButton.setOnClickListener(this);
        totalElectricLayout.setOnClickListener(this);
        totalMileLayout.setOnClickListener(this);
        safeAllLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header and nickname share one branch by falling through; logged-out users are
            // sent to login.
            case R.id.iv_minefragment_header://个人信息
            case R.id.tv_minefragment_nickname:
                if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                    ToastUtil.showShort(getActivity(), getString(R.string.main_nologin));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // A tap before the profile has loaded does nothing, with no message.
                    if (hasUserInfo) {
                        StatisticsUtils.trackEvent(getContext(), "userInfo14");
                        Intent intent = new Intent(getActivity(), SetInformationActivity2.class);
                        intent.putExtra("header", userInfo.getUserIcon());
                        intent.putExtra("name", userInfo.getUserNickname());
                        intent.putExtra("gender", userInfo.getUserSex());
                        startActivityForResult(intent, 0);
                    }
                }
                break;
            case R.id.ll_minefragment_car:
                if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                    ToastUtil.showShort(getActivity(), getString(R.string.main_nologin));
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (AppPreferences.getLoginInfo(getActivity()).getIsSelectedCarType() != 1){
                    startActivity(new Intent(getActivity(), BrandSelectActivity.class));
                } else {
                    if (hasUserInfo) {
                        StatisticsUtils.trackEvent(getContext(), "userInfo15");
                        openCarInformation();
                    }
                }
                break;
            case R.id.rl_minefragment_affairs://代办事项
                StatisticsUtils.trackEvent(getContext(), "userInfo18");
                AppPreferences.startActivityIfLoggedIn(getActivity(), AffairtActivity.class);
                break;
            case R.id.rl_minefragment_notification://最新消息
                StatisticsUtils.trackEvent(getContext(), "userInfo16");
                AppPreferences.startActivityIfLoggedIn(getActivity(), NotificationActivity.class);
                guideHelper.hideRedDot(notificationText);
                AppPreferences.saveShowRedDot(getActivity(), false);
                break;
            case R.id.iv_minefragment_closenote:
                // Hiding the banner also clears the preference that applyUserInfo checks, so it
                // stays hidden after later reloads.
                completeLayout.setVisibility(View.GONE);
                AppPreferences.saveMineComplete(getActivity(), false);
                break;
            case R.id.ll_minefragment_totalmile://总里程
                StatisticsUtils.trackEvent(getContext(), "userInfo8");
                // The type extra picks the history list: empty string for mileage, "1" for
                // electricity use.
                openHistory("");
                break;
            case R.id.ll_minefragment_totalelectric://电耗
                StatisticsUtils.trackEvent(getContext(), "userInfo7");
                openHistory("1");
                break;
            case R.id.rl_minefragment_safeall://保险
                StatisticsUtils.trackEvent(getContext(), "userInfo12");
                openInsurance();
                break;
            case R.id.ll_minefragment_order://我的订单
                StatisticsUtils.trackEvent(getContext(), "userInfo11");
                AppPreferences.startActivityIfLoggedIn(getActivity(), OrderActivity.class);
                break;
            case R.id.ll_minefragment_score://我的会员
                StatisticsUtils.trackEvent(getContext(), "userInfo19");
                AppPreferences.startActivityIfLoggedIn(getActivity(), ScoreActivity.class);
                break;
            case R.id.ll_minefragment_collect://我的收藏
                StatisticsUtils.trackEvent(getContext(), "userInfo17");
                AppPreferences.startActivityIfLoggedIn(getActivity(), CollectionActivity.class);
                break;
            case R.id.ll_minefragment_setting://设置
                // A logged-out user opens settings with no push extra; a logged-in user must have
                // a loaded profile, or a toast is shown and nothing opens.
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                if (!"".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                    if (hasUserInfo) {
                        intent.putExtra("isNotPush", userInfo.getIsNotPush());
                    } else {
                        ToastUtil.showShort(getActivity(), getString(R.string.mine_isnotok));
                        return;
                    }
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_minefragment_share://分享
                StatisticsUtils.trackEvent(getActivity(), "userInfo20");
                AppPreferences.startActivityIfLoggedIn(getActivity(), InviteActivity.class);
                break;
        }
    }

    /**
     * The title argument is passed on as the type extra.
     */
    private void openHistory(String title) {
        if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
            ToastUtil.showShort(getActivity(), R.string.main_nologin);
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), HistoryListActivity.class);
            intent.putExtra("type", title);
            startActivity(intent);
        }
    }

    private void openInsurance() {
        if ("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
            ToastUtil.showShort(getActivity(), R.string.main_nologin);
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (hasUserInfo) {
                Intent intent = new Intent();
                // No insurance code opens PolicyStateActivity with state "100"; otherwise statuses
                // "0" and "2" open it with that state, "1" opens the pay page and "3" opens
                // InsuranceSureActivity.
                if ("".equals(userInfo.getInsuranceCode())) {
                    intent.setClass(getActivity(), PolicyStateActivity.class);
                    intent.putExtra("policystate", "100");
                } else {
                    switch (userInfo.getInsuranceStatus()) {
                        case "0":
                            intent.setClass(getActivity(), PolicyStateActivity.class);
                            intent.putExtra("policystate", "0");
                            break;
                        case "1":
                            intent.setClass(getActivity(), InsuranceToPayActivity.class);
                            break;
                        case "2":
                            intent.setClass(getActivity(), PolicyStateActivity.class);
                            intent.putExtra("policystate", "2");
                            break;
                        case "3":
                            intent.setClass(getActivity(), InsuranceSureActivity.class);
                            break;
                    }
                }
                // The insurance code is added whatever branch was taken, including the empty one.
                intent.putExtra("insuranceCode", userInfo.getInsuranceCode());
                startActivity(intent);
            }
        }
    }

    /**
     * Reads userInfo directly; the car tap calls this only once hasUserInfo is true and the
     * car-type flag is 1.
     */
    private void openCarInformation() {
        Intent intent = new Intent(getActivity(), CarInformationActivity.class);
        intent.putExtra("ivLogo", userInfo.getCarTypePic());
        intent.putExtra("tvName", userInfo.getCarTypeName());
        intent.putExtra("tvAge", userInfo.getPurchaseTimeMonth());
        intent.putExtra("tvBattery", userInfo.getBatteryName());
        intent.putExtra("tvMax", userInfo.getMaxMileage());
        intent.putExtra("tvFast", userInfo.getFastCharge());
        intent.putExtra("tvSlow", userInfo.getTrickleCharge());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // token starts null, so getToken().equals(token) is false on the first resume and initData
        // runs; after that it runs only on a login, logout, account change or car-type change.
        if (selectedCarType != AppPreferences.getLoginInfo(getActivity()).getIsSelectedCarType()
                || !AppPreferences.getLoginInfo(getActivity()).getToken().equals(token)) {
            selectedCarType = AppPreferences.getLoginInfo(getActivity()).getIsSelectedCarType();
            token = AppPreferences.getLoginInfo(getActivity()).getToken();
            initData();
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the red dot is synced with the preference, which may
        // have changed while it was hidden.
        if (!hidden) {
            if (AppPreferences.isShowRedDot(getActivity()))
                guideHelper.showRedDot(notificationText, getActivity(), 0, 0);
            else
                guideHelper.hideRedDot(notificationText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode; both pages are started with request code 0.
        switch (resultCode) {
            case 1001011://设置信息页面
                String nickname = data.getStringExtra("nickname");
                String headerImg = data.getStringExtra("headerImg");
                // 3 is the default passed in, so it means no gender came back and userInfo keeps
                // its value.
                int gender = data.getIntExtra("gender", 3);
                if (headerImg != null && !"".equals(headerImg)) {
                    Glide.with(getActivity()).load(headerImg).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImage);
                }
                if (nickname != null && !"".equals(nickname)) {
                    nicknameText.setText(nickname);
                }
                if (gender != 3) {
                    userInfo.setUserSex(gender);
                }
                break;
            case 1001012://消息设置页面
                // -1 is the default, so the push flag changes only when the settings page returned
                // one.
                int isNotPush = data.getIntExtra("isNotPush", -1);
                if (isNotPush != -1) {
                    userInfo.setIsNotPush(isNotPush);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载个人信息
     */
    public void loadUserInfo() {
        // Without a network a toast is shown and the pull-to-refresh spinner is stopped, since no
        // callback will do it.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getString(R.string.common_no_network));
            AppUtils.setSwipeRefreshing(refreshLayout, false);
        } else {
            ((PostFormBuilder) OkHttpUtils.post().tag(this))
                    .params(new RequestParams(getActivity()).getParams())
                    .url(BaseURL.BASE_URL + "getUserInfoForApp.do")
                    .build().execute(new UserInfoCallback(this));
        }
    }

    /**
     * 应用个人信息数据
     */
    void applyUserInfo(UserInfo userInfo) {

        // The complete-profile banner needs the banner preference still on and isProfiled not "1";
        // a null isProfiled counts as not profiled.
        if (AppPreferences.isMineComplete(getActivity())
                && (userInfo.getIsProfiled() == null || !userInfo.getIsProfiled().equals("1"))) {
            completeLayout.setVisibility(View.VISIBLE);
            completeLayout.setOnClickListener(new UserInfoClickListener(this, userInfo));
        } else {
            completeLayout.setVisibility(View.GONE);
        }

        if (userInfo.getUserIcon() != null && !"".equals(userInfo.getUserIcon())) {
            // The avatar is loaded only while the fragment is attached.
            if (isAdded()) {
                Glide.with(this).load(userInfo.getUserIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(headerImage);
            }
        }
        if (userInfo.getUserNickname() != null && !"".equals(userInfo.getUserNickname())) {
            nicknameText.setText(userInfo.getUserNickname());
        }
        // The car row follows the stored car-type flag, not a field of this UserInfo.
        if (AppPreferences.getLoginInfo(getActivity()).getIsSelectedCarType() != 1) {
            carImage.setVisibility(View.GONE);
            carNameText.setText(R.string.mine_no_car);
        } else {
            carImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfo.getCarTypePicPer())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.def_news_item)
                    .into(carImage);
            carNameText.setText(userInfo.getCarTypeName());
        }
        // Same status mapping as openInsurance, shown as text; an unlisted status leaves the text
        // as it was.
        if ("".equals(userInfo.getInsuranceCode())) {
            safeStateText.setText(R.string.mine_safe_state1);
        } else {
            switch (userInfo.getInsuranceStatus()) {
                case "0":
                    safeStateText.setText(R.string.mine_safe_state2);
                    break;
                case "1":
                    safeStateText.setText(R.string.mine_safe_state3);
                    break;
                case "2":
                    safeStateText.setText(R.string.mine_safe_state4);
                    break;
                case "3":
                    safeStateText.setText(R.string.mine_safe_state5);
                    break;
            }
        }
        // A null, "0" or empty score leaves the existing score text unchanged.
        if (userInfo.getScore() != null && !userInfo.getScore().equals("0") && !userInfo.getScore().equals("")) {
            scoreText.setText(getString(R.string.mine_myscore, userInfo.getScore()));
        }
        // Both evaluation texts are hidden only when both are empty; if just one is empty, both
        // stay visible and one is blank.
        if ("".equals(userInfo.getTotalElectricityEvaluate()) && "".equals(userInfo.getTotalMileageEvaluate())) {
            electricityEvaluateText.setVisibility(View.GONE);
            mileageEvaluateText.setVisibility(View.GONE);
        } else {
            electricityEvaluateText.setText(userInfo.getTotalElectricityEvaluate());
            mileageEvaluateText.setText(userInfo.getTotalMileageEvaluate());
            electricityEvaluateText.setVisibility(View.VISIBLE);
            mileageEvaluateText.setVisibility(View.VISIBLE);
        }
        // Totals are shown only when test count, electricity and mileage are all non-null,
        // non-empty and non-zero strings; otherwise the old values stay.
        if (userInfo.getTestNum() != null && !"".equals(userInfo.getTestNum()) && !"0".equals(userInfo.getTestNum())
                && userInfo.getTotalElectricity() != null && !"".equals(userInfo.getTotalElectricity()) && !"0".equals(userInfo.getTotalElectricity())
                && userInfo.getTotalMileage() != null && !"".equals(userInfo.getTotalMileage()) && !"0".equals(userInfo.getTotalMileage())) {
            totalElectricText.setText(decimalFormat.format(Float.valueOf(userInfo.getTotalElectricity())));
            // Mileage is rounded by adding 0.5 and truncating, e.g. 123.6 becomes 124.1 and then
            // 124.
            totalMileText.setText((int) (Float.valueOf(userInfo.getTotalMileage()) + 0.5f) + "");
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so the bus holds no reference after destruction.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
