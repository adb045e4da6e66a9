/*
 * Hosts the ranking screen: a ViewPager with three tabbed list fragments, two RankListFragment
 * pages set up by bundle arguments and one RankListFragment2, and it opens on the middle page.
 * initData builds the pages and fetches the last trip for logged-in users, and initClick wires the
 * action button and PageChangeListener2. The action button appears only after the visible list has
 * scrolled past its first row. It opens trip input, prefilled from the last trip, or opens login
 * when the stored token is empty. The fragment also shows a guide overlay on the first visit and
 * listens on EventBus for a "goDrive" message.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.drive.InputStartDataActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.RankPagerAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.LastHistoryVo;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 排行榜父页面
 * 包含公里、速度、里程三种不同的排行榜，获取最新的驾行信息
 */
public class RankFragment extends BaseFragment implements HomeActivity.GuideHost {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Copied from HomeActivity.adShown in initView. When true, the guide is shown even if this
     * page has been opened before.
     */
    private boolean showGuideOnStart;

    // Guide相關
    private com.guideview.Guide guideController;
    /**
     * The view the guide highlights. It is made visible before the guide is scheduled and hidden
     * again by closeGuide.
     */
    private TextView tvShowGuide;

    /**
     * Visible only while the current list's first visible row is past position 0. Tapping it runs
     * startDriveInput.
     */
    TextView actionButton;

    RankListFragment kilometersFragment;
    RankListFragment speedFragment;
    RankListFragment2 mileageFragment;

    /**
     * Layout manager of the list that currently has scrollListener attached. ScrollCheckTask sets
     * it first, PageChangeListener2 replaces it on page change, and RankScrollListener2 reads it
     * on every scroll.
     */
    LinearLayoutManager layoutManager;

    /**
     * Set by LastHistoryCallback2. It stays null when the user is logged out or the request fails,
     * and then the trip screen gets no prefill extras.
     */
    LastHistoryVo lastHistory = null;

    // 当前页面，以及各页面列表是否已滑动过（0：否，1：是）
    int currentPage = 1;
    /**
     * Per-page copies of the flag. PageChangeListener2 writes them when a page is left and reads
     * them back into scrolledFlag when the page is selected again.
     */
    int kilometersScrolled = 0;
    int speedScrolled = 0;
    int mileageScrolled = 0;
    /**
     * Flag of the page on screen. RankScrollListener2 updates only this one while a list scrolls.
     */
    int scrolledFlag = 0;

    /**
     * One listener instance is shared by all three lists, since it touches only this fragment's
     * state.
     */
    RecyclerView.OnScrollListener scrollListener = new RankScrollListener2(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rank, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        // Guarded so a repeated initView does not register twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvShowGuide = (TextView) view.findViewById(R.id.tv_showgide);

        actionButton = (TextView) view.findViewById(R.id.tv_btn);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // With a limit of 3, all three pages stay built, so each page's RecyclerView stays
        // available for the scroll wiring.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);

        showGuideOnStart = ((HomeActivity) getActivity()).adShown;
    }

    /**
     * With the default thread mode this runs on the posting thread. Any String posted on the bus
     * arrives here, and only "goDrive" opens trip input.
     */
    @Subscribe
    public void onEventAsync(String message){
        if(message.equals("goDrive")) {
            startDriveInput();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //若是第一次進入，或顯示廣告Guide已經結束，顯示本頁面Guide
        if (showGuideOnStart || AppPreferences.isFirstOpenRank(getContext())) {

            // The anchor is made visible first so it has a position when GuideLayoutListener5
            // fires after the next layout pass.
            tvShowGuide.setVisibility(View.VISIBLE);
            registerGuideLayoutListener();
            // Saved at once, so on later visits the guide appears only when showGuideOnStart is
            // true.
            AppPreferences.saveFirstOpenRank(getContext());
        }
    }

    private void registerGuideLayoutListener() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener5(this));
    }

    /**
     * Sets up the library overlay around tvShowGuide inside cl_all and adds RankGuideComponent. It
     * keeps the Guide in guideController so HomeActivity can query and close it through GuideHost,
     * and GuideStepListener2 reports the dismissal.
     */
    public void showGuide()
    {
        com.guideview.GuideBuilder builder = new com.guideview.GuideBuilder();
        builder.setTargetView(tvShowGuide)
                .setFullingViewId(R.id.cl_all)
                .setHighTargetGraphStyle(1)
                .setAlpha(180)
                .setHighTargetBorder(3f, 20f, 20f)
                .setHighTargetPaddingTop(-5).setHighTargetPaddingBottom(-5).setHighTargetPaddingLeft(-5).setHighTargetPaddingRight(-5).setOverlayTarget(false).setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideStepListener2(RankFragment.this));
        builder.addComponent(new com.guideview.a.RankGuideComponent());
        guideController = builder.createGuide();
        guideController.setShouldCheckLocInWindow(true);
        guideController.show(getActivity());
    }

    @Override
    public boolean isShowingGuide() {
        // guideController is null until showGuide has run, so before that this reports false.
        return guideController != null && guideController.isShowing();
    }

    @Override
    public void closeGuide() {
        // Does nothing if no guide was ever built. Otherwise it also hides the anchor view.
        if (guideController != null) {
            guideController.dismiss();
            tvShowGuide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The last trip is fetched only when a login token is stored, and this happens before the
        // pages are built.
        if(!"".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
            loadLastHistory();
        }
        //公里排名页面
        kilometersFragment = new RankListFragment();
        Bundle elecBundle = new Bundle();
        // The two RankListFragment pages differ only in "type" (3 here, 1 for speed).
        // RankListFragment2 takes no arguments.
        elecBundle.putInt("type",3);
        elecBundle.putInt("isFrom", 0);
        kilometersFragment.setArguments(elecBundle);
        //速度排名页面
        speedFragment = new RankListFragment();
        Bundle speedBundle = new Bundle();
        speedBundle.putInt("type",1);
        speedBundle.putInt("isFrom", 0);
        speedFragment.setArguments(speedBundle);
        //里程排名
        mileageFragment = new RankListFragment2();

        // The add order gives page indexes 0, 1 and 2, which currentPage and PageChangeListener2
        // rely on. initTitles adds the titles in the same order, so tab i labels fragment i.
        fragments.add(kilometersFragment);
        fragments.add(speedFragment);

        fragments.add(mileageFragment);

        initTitles();
        setupViewPager();

    }

    @Override
    protected void initClick() {
        actionButton.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new PageChangeListener2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn:
                startDriveInput();
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {

        RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager(), getActivity(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the speed tab, which matches currentPage starting at 1.
        viewPager.setCurrentItem(1);

        //等待速度排名列表初始化完成后，为其添加滑动监听
        final Timer timer = new Timer();
        // First run after 50 ms, then every 50 ms on the Timer's own thread, until ScrollCheckTask
        // cancels the timer.
        timer.schedule(new ScrollCheckTask(this, timer), 50, 50);
    }

    private void initTitles() {
        titles.add(getString(R.string.fragment_kilometers_title));
        titles.add(getString(R.string.fragment_speed_title));
        titles.add(getString(R.string.fragment_mileage_title));
    }

    private void startDriveInput() {
        // An empty token means no user is logged in, so a note is shown and LoginActivity opens
        // instead of trip input.
        if("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
            ToastUtil.showShort(getActivity(), R.string.main_nologin_note);
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);

        }  else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), InputStartDataActivity.class);
            // Extras are added only after LastHistoryCallback2 has stored a record. Otherwise
            // InputStartDataActivity gets an intent without them.
            if(lastHistory != null) {
                intent.putExtra("totalMile",lastHistory.getTotalMile());
                intent.putExtra("leftMile",lastHistory.getLeftMile());
                intent.putExtra("pickedLeftElectricity", lastHistory.getPickedLeftElectricity());
            }
            startActivity(intent);
        }
    }

    private void loadLastHistory() {

        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), getString(R.string.common_no_network));
        } else {
            // Checks the token again, so a logged-out call returns without a request whoever the
            // caller is.
            if("".equals(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                return;
            } else {
                RequestParams requestParams = new RequestParams(getActivity());
                PostFormBuilder postFormBuilder = OkHttpUtils.post().tag(this);
                postFormBuilder.params(requestParams.getParams())
                        .url(BaseURL.BASE_URL + "getLasedTravelInfoForApp.do")
                        .build()
                        .execute(new LastHistoryCallback2(RankFragment.this));
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters only if registered, matching the guard in initView.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void loadRankActivity() {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext(), getString(R.string.common_no_network));
        } else {
            RequestParams requestParams = new RequestParams(getContext());
            PostFormBuilder postFormBuilder = OkHttpUtils.post().tag(this);
            postFormBuilder.params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "getRankActivityForApp.do")
                    .build()
                    .execute(new RankActivityCallback(RankFragment.this));
        }
    }

}
