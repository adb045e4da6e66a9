/*
 * Shows the discovery screen as a tabbed pager: the first tab is the recommend feed and each later
 * tab shows one followed topic. Tabs are first built from the cached JSON in AppPreferences and
 * reloaded from the server on every resume, through TopicListCallback and showTopics. On topic
 * tabs a floating icon opens a bottom popup whose post and ask listeners read viewPager and
 * topicItems to find the topic. A guide over the add-tab button is shown after the first layout
 * when requested.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.EditHomePageItemActivity;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.adapter.FragmentTabPagerAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.UserTopicListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment implements HomeActivity.GuideHost {

    private TabLayout tabLayout;
    /**
     * Package-visible, with topicItems, newTopicIcon and postPopup, so the listener classes in
     * this package can read them.
     */
    ViewPager viewPager;
    private ImageView addTabButton;
    ImageView newTopicIcon;
    BottomPopupWindow postPopup;
    private FragmentTabPagerAdapter pagerAdapter;
    /**
     * Topics in tab order after the recommend tab. It is refilled in place rather than replaced,
     * since listeners read it through this field.
     */
    ArrayList<UserTopicListItem> topicItems;
    private ArrayList<String> datas = new ArrayList<>();
    private ArrayList<TopicListFragment2> fragments = new ArrayList<>();
    /**
     * Copied from HomeActivity.adShown in initView; forces the guide even when discovery was
     * opened before.
     */
    private boolean shouldShowGuide;
    private com.guideview.Guide guideView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited view field before the superclass call; initView finds its
        // widgets through that field.
        view = inflater.inflate(R.layout.fragment_discovery, container, false);

        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    protected void initView() {

        this.viewPager = (ViewPager) this.view.findViewById(R.id.fragment_kancar_vp);
        this.viewPager.setOffscreenPageLimit(2);
        tabLayout = (TabLayout) view.findViewById(R.id.fragment_kancar_tabs);
        addTabButton = (ImageView) view.findViewById(R.id.iv_add_tab);
        newTopicIcon = (ImageView) view.findViewById(R.id.iv_new);
        shouldShowGuide = ((HomeActivity)getActivity()).adShown;
        // Hidden at start because page 0, the recommend tab, has no topic to post to.
        newTopicIcon.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        topicItems = new ArrayList<>();
        // Starts with only the recommend tab so the pager has content before any topic list is
        // known.
        datas.add(getString(R.string.discovery_main_recommend));
        fragments.add(TopicListFragment2.newInstance("", 1, 1));
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, datas);
        // Keeps up to 100 pages on each side alive, so switching tabs does not recreate their
        // fragments.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new DiscoveryPageListener(this));
        viewPager.setCurrentItem(0);

        // Cached list from an earlier run; when present, tabs are built at once instead of waiting
        // for the server reply.
        String json = AppPreferences.getUserTopicList(getContext());
        if (!TextUtils.isEmpty(json)) {
            topicItems.clear();
            topicItems.addAll(JSON.parseArray(json, UserTopicListItem.class));
            showTopics(topicItems);
        }
    }

    @Override
    protected void initClick() {
        addTabButton.setOnClickListener(this);
        newTopicIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_add_tab:
                StatisticsUtils.trackEvent(getContext(), "faxian8");
                intent = new Intent();
                intent.setClass(getActivity(), EditHomePageItemActivity.class);
                // An empty token means no login: the user is told and sent to the login screen,
                // and the edit screen is not opened.
                if ("".equals(AppPreferences.getLoginInfo(getContext()).getToken())) {
                    ToastUtil.showShort(getContext(), getString(R.string.main_nologin));
                    getContext().startActivity(new Intent(getContext(),LoginActivity.class));
                    return;
                }
                // On return, onResume reloads the topic list, which picks up topic changes made
                // there.
                startActivityForResult(intent, 325);
                break;
            case R.id.iv_new:
                    Log.i("OkHttpUtils", "点击发帖或提问，currentItem： " + viewPager.getCurrentItem());
                    if ("".equals(AppPreferences.getLoginInfo(getContext()).getToken())) {
                        ToastUtil.showShort(getContext(), getString(R.string.main_nologin));
                        getContext().startActivity(new Intent(getContext(),LoginActivity.class));
                        return;
                    }
                showPostPopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so follow changes made on other screens appear when the user
        // returns.
        loadTopicList();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shown when HomeActivity asked for it or on the first visit; the saved flag makes later
        // visits skip it.
        if (shouldShowGuide || AppPreferences.isFirstOpenDiscovery(getContext())) {
            addGuideLayoutListener();
            AppPreferences.saveFirstOpenDiscovery(getContext());
        }
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && data != null) {
            if (data.getBooleanExtra("is_topic_changed", false)) {
            }

        } else if (requestCode == 2 && data != null) {
            if (data.getBooleanExtra("is_publish_success", false)){
                // fragments is in page order, so the current page index picks the tab to refresh.
                fragments.get(viewPager.getCurrentItem()).startRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showPostPopup() {
        // Built once and reused; its listeners read the current page when clicked, so they follow
        // tab changes.
        if (postPopup == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_topic_detail_bottom, null);
            View tvFaTie = contentView.findViewById(R.id.ll_post);
            View tvTiWen = contentView.findViewById(R.id.ll_ask);

            tvFaTie.setOnClickListener(new PostTopicClickListener(this));

            tvTiWen.setOnClickListener(new AskTopicClickListener(this));

            postPopup = new BottomPopupWindow(getContext(), contentView);
            postPopup.setOnDismissListener(new PopupDismissListener(this));
        }

        postPopup.showAtBottom();

        // Hidden while the popup is open; PopupDismissListener shows it again on dismiss.
        newTopicIcon.setVisibility(View.GONE);
    }

    /**
     * Rebuilds titles and page fragments in place. For example, topics [A, B] give tabs recommend,
     * A, B, and a null list gives only recommend. The adapter was constructed with these same
     * lists, and the pager returns to page 0.
     */
    final void showTopics(List<UserTopicListItem> userTopics) {
        datas.clear();
        fragments.clear();

        datas.add(getString(R.string.discovery_main_recommend));
        fragments.add(TopicListFragment2.newInstance("", 1, 1));

        if (userTopics != null) {

            for (UserTopicListItem topic : userTopics) {
                datas.add(topic.getTopicName());
                fragments.add(TopicListFragment2.newInstance(topic.getTopicCode(), 0, 1));
            }
        }

        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    /**
     * Defers showGuide until the decor view's next layout pass, when the add-tab button has been
     * laid out; GuideLayoutListener removes itself after that pass.
     */
    private void addGuideLayoutListener() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
    }

    /**
     * Highlights the add-tab button with the discovery guide component. The guide is kept in
     * guideView so HomeActivity can query and close it through the GuideHost methods.
     */
    public void showGuide() {
        com.guideview.GuideBuilder builder = new com.guideview.GuideBuilder();
        builder.setTargetView(addTabButton)
                .setFullingViewId(R.id.ll_all)
                .setAlpha(180).setHighTargetPaddingTop(-20).setHighTargetPaddingBottom(-20).setHighTargetPaddingLeft(-10).setHighTargetPaddingRight(-10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        builder.setOnVisibilityChangedListener(new GuideStepListener(this));

        builder.addComponent(new com.guideview.a.DiscoveryGuideComponent());

        guideView = builder.createGuide();
        guideView.setShouldCheckLocInWindow(true);

        guideView.show(getActivity());
    }

    @Override
    public boolean isShowingGuide() {
        return guideView != null && guideView.isShowing();
    }

    @Override
    public void closeGuide() {
        if (guideView != null) {
            guideView.dismiss();
        }
    }

    private void loadTopicList() {
        // Without a network only a toast is shown and the tabs keep their current content.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getActivity(), getString(R.string.common_no_network));
        } else {
            RequestParams params = new RequestParams(getContext());

            if (TextUtils.isEmpty(AppPreferences.getLoginInfo(getActivity()).getToken())) {
                params.putString("userCode", "");
            }

            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "getUserTopicList.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new TopicListCallback(this));
        }
    }
}
