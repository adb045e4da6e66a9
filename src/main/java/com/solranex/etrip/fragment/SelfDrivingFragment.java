/*
 * Hosts the self-driving home tab: a pull-to-refresh scroll view holding a banner carousel, three
 * theme cards, three destination cards and a five-page tabbed pager. The chosen start point drives
 * the content. onResume takes it from AppPreferences or fetches the list through
 * StartPointCallback, and applyStartPoint then loads banners and tags and passes the start point
 * code to the list pages. Small listener classes in this package handle the layout-dependent
 * sizing, the first-run guide, the title fade and the page switching, reading and writing this
 * fragment's package-private fields. Those classes rely on fragments holding the pages in the
 * order setupPager adds them.
 */
package com.solranex.etrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.selfdriving.ChooseCityActivity;
import com.solranex.etrip.activity.selfdriving.SelfSearchActivity;
import com.solranex.etrip.adapter.RankPagerAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.selfdrivingview.SelfScrollView;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.CommonUtil;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.BannerListVO;
import com.solranex.etrip.vo.BannersItem;
import com.solranex.etrip.vo.DestinationListItem;
import com.solranex.etrip.vo.StartPointItem;
import com.solranex.etrip.vo.TagsItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Timer;

public class SelfDrivingFragment extends BaseFragment implements HomeActivity.GuideHost {

  private TextView cityText;
  private TextView searchText;
  private ConvenientBanner banner;
  private LinearLayout themeView;
  private LinearLayout destinationView;
  /**
   * Stays true until the first onResume, which alone chooses between the saved start point and a
   * network fetch.
   */
  private boolean initialLoad = true;
  /**
   * Copied from HomeActivity.adShown in initView; forces the guide even on a repeat visit.
   */
  private boolean guideNeeded;

  ArrayList<BannersItem> banners;
  ArrayList<TagsItem> tags;
  /**
   * Null until it is set from preferences in onResume or by StartPointCallback; loadTags and
   * TagClickListener dereference it.
   */
  StartPointItem startPoint;
  /**
   * Read once in initData and used as the origin for destination distances.
   */
  private LatLng currentLocation;

  /**
   * Null until showGuide first runs; isShowingGuide and closeGuide allow for that.
   */
  private com.guideview.Guide guideController;
  private View guideTarget;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view =inflater.inflate(R.layout.fragment_selfdriving_main,container,false);
    super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  protected void initView() {
    // Only registers a layout listener, so it can run before the views it later measures are
    // looked up.
    setupViewportSizing();
    guideTarget = view.findViewById(R.id.view_guide);
    cityText = ((TextView) view.findViewById(R.id.tv_city));
    searchText = ((TextView) view.findViewById(R.id.tv_search));
    titleBg = view.findViewById(R.id.view_title_bg);
    refreshLayout = ((SwipeRefreshLayout) view.findViewById(R.id.refresh_layout));
    banner = ((ConvenientBanner) view.findViewById(R.id.convenientBanner));
    themeView = ((LinearLayout) view.findViewById(R.id.ll_theme_view));
    destinationView = ((LinearLayout) view.findViewById(R.id.ll_destination_view));
    scrollView = ((SelfScrollView) view.findViewById(R.id.sv_self));
    headerView = view.findViewById(R.id.headerview);
    tabLayout = ((TabLayout) view.findViewById(R.id.tl_tab));
    viewPager = ((ViewPager) view.findViewById(R.id.vp_content));
    // Assumes the host activity is a HomeActivity; any other host makes this cast throw.
    guideNeeded = ((HomeActivity) getActivity()).adShown;
    // Must come after tabLayout and viewPager are assigned, since setupPager wires the two
    // together.
    setupPager();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The guide shows when HomeActivity requests it or on the first visit to this tab, and the
    // visit is recorded straight away.
    if (guideNeeded || AppPreferences.isFirstOpenSelf(getContext())) {
      waitForLayoutThenShowGuide();
      AppPreferences.saveFirstOpenSelf(getContext());
    }
  }

  /**
   * The guide highlights guideTarget by its place in the window, so it waits for
   * GuideLayoutListener4 to see a layout pass.
   */
  private void waitForLayoutThenShowGuide() {
    getActivity().getWindow().getDecorView().getViewTreeObserver()
        .addOnGlobalLayoutListener(new GuideLayoutListener4(this));
  }

  /**
   * Builds an overlay around guideTarget that fills the self_root view and blocks touches outside
   * it; GuideListener2 reports its dismissal to HomeActivity.
   */
  public void showGuide() {
    com.guideview.GuideBuilder builder = new com.guideview.GuideBuilder();
    builder.setTargetView(guideTarget).setHighTargetBorder(0.1F, 0.0F, 0.0F).setFullingViewId(R.id.self_root).setAlpha(180).setOverlayTarget(false).setOutsideTouchable(false);
    builder.setOnVisibilityChangedListener(new GuideListener2(this));
    builder.addComponent(new com.guideview.a.SelfDrivingGuideComponent());
    guideController = builder.createGuide();
    guideController.setShouldCheckLocInWindow(true);
    guideController.show(getActivity());
  }

  @Override public boolean isShowingGuide() {
    return guideController != null && guideController.isShowing();
  }

  /**
   * Does nothing if the guide was never built.
   */
  @Override public void closeGuide() {
    if (guideController != null) {
      guideController.dismiss();
    }
  }

  @Override
  protected void initData() {
    currentLocation = AppPreferences.getLocation(getActivity());
    // Starts empty so that setupBanner's isEmpty check works before any response has arrived.
    banners = new ArrayList<>();
  }

  @Override
  protected void initClick() {
    cityText.setOnClickListener(this);
    searchText.setOnClickListener(this);
    scrollView.setOnScrollListener(new ScrollListener(this));
    refreshLayout.setOnRefreshListener(new RefreshListener2(this));
  }

  @Override
  public void onClick(View v) {
    // The city button logs zijia1 before opening city selection; the search button logs nothing.
    switch (v.getId()) {
      case R.id.tv_city: {
        StatisticsUtils.trackEvent(getActivity(), "zijia1");
        startActivity(new Intent(getActivity(), ChooseCityActivity.class));
        break;
      }
      case R.id.tv_search: {
        startActivity(new Intent(getActivity(), SelfSearchActivity.class));
        break;
      }
      default: {
        break;
      }
    }
  }

  /**
   * On the first resume, a saved start point is applied directly, and without one the list is
   * fetched. Later resumes reapply only when the saved code differs from the current one, and
   * nothing happens if either is null. A failed first fetch is therefore retried only through
   * pull-to-refresh.
   */
  @Override public void onResume() {
    StartPointItem sp = AppPreferences.getCurrentStartPoint(getActivity());
    if (initialLoad) {
      initialLoad = false;
      if (sp != null) {
        startPoint = sp;
        applyStartPoint();
      } else {
        loadStartPoints();
      }
    } else if (startPoint != null && sp != null) {
      if (!startPoint.getSpCode().equals(sp.getSpCode())) {
        startPoint = sp;
        applyStartPoint();
      }
    }
    super.onResume();
  }

  /**
   * Offline it only shows a toast. Online it shows a progress dialog, which StartPointCallback
   * hides in onAfter.
   */
  final void loadStartPoints() {
    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
      ToastUtils.showToast(getActivity(), getString(R.string.common_no_network));
    } else {
      ToastUtils.showProgress(getActivity(), false);
      RequestParams params = new RequestParams();
      OkHttpUtils.post()
          .params(params.getParams())
          .url(BaseURL.BASE_URL + "getStartPointListForApp.do")
          .build()
          .execute(new StartPointCallback(this));
    }
  }

  /**
   * Needs a non-null startPoint; both callers set it first.
   */
  final void applyStartPoint() {
    cityText.setText(startPoint.getSpName());
    loadBanners();
    loadTags();
    // The loop stops before the last page and skips page 2, so only pages 0, 1 and 3 receive the
    // start point code.
    for (int i = 0; i < fragments.size() - 1; i++) {
      if (i != 2) {
        PagedListFragment f = (PagedListFragment) fragments.get(i);
        f.setSpCode(startPoint.getSpCode());
      }
    }
  }

  final void loadBanners() {
    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
      // Offline, this ends the refresh spinner here, because the spinner is otherwise stopped only
      // in TagsCallback.onAfter.
      refreshLayout.setRefreshing(false);
      // The toast is shown only while the fragment is attached, because getString needs a host.
      if (isAdded()) {
        ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
      }
    } else {
      RequestParams params = new RequestParams(getContext());
      params.putInt("bannerUse", 3);
      OkHttpUtils.post()
          .url(BaseURL.BASE_URL + "app/getBanners.do")
          .params(params.getParams())
          .tag(this)
          .build()
          .execute(new JsonResultCallback() {

            @Override
            public void onSuccess(String response) {
              BannerListVO vo = JSON.parseObject(response, BannerListVO.class);
              // The response list replaces the whole banner list before the carousel is rebuilt.
              banners = vo.getDataList();
              setupBanner();
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onAfter(int requestType) {

            }
          });
    }
  }

  final void setupBanner() {
    // An empty list leaves the carousel as it was.
    if (!banners.isEmpty()) {
      banner.setPages(new BannerHolderCreator(this), banners)
          .setPointViewVisible(true)
          .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
          .setPageIndicator(new int[] { R.drawable.banner_indicator_point_normal, R.drawable.banner_indicator_point_selected })
          .setManualPageable(true);
      // Pages animate over 2000 ms and turn every 3000 ms.
      banner.setScrollDuration(2000);
      banner.setOnItemClickListener(new BannerClickListener(this));

      // Skipping startTurning while already turning keeps repeated refreshes from restarting the
      // timer.
      if (!banner.isTurning()) {
        banner.startTurning(3000L);
      }
    }
  }

  /**
   * Each carousel page is one center-cropped ImageView, created once and reloaded through Glide
   * for each position, with the same drawable as placeholder and error image.
   */
  public class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<BannersItem> {

    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
      bannerImage = new ImageView(context);
      bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      return bannerImage;
    }

    @Override
    public void UpdateUI(Context context, int position, BannersItem data) {
      Glide.with(context)
          .load(data.getPicUrl())
          .placeholder(R.drawable.def_discovery_item)
          .error(R.drawable.def_discovery_item)
          .into(bannerImage);
    }
  }

  final void loadTags() {
    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
      if (isAdded()) {
        ToastUtil.showShort(getActivity(), getString(R.string.common_no_network));
      }
    } else {
      // TagsCallback.onAfter hides this dialog and also ends the refresh spinner.
      ToastUtils.showProgress(getActivity(), false);
      RequestParams params = new RequestParams(getActivity());
      // Requires startPoint to be set.
      params.putString("spCode", startPoint.getSpCode());
      OkHttpUtils.post()
          .url(BaseURL.BASE_URL + "getHomeTagsForApp.do")
          .params(params.getParams())
          .build()
          .execute(new TagsCallback(this));
    }
  }

  /**
   * Fills only the first three children of themeView; with two tags, for example, the third card
   * falls back to the default image and empty text.
   */
  final void fillThemeViews() {
    for (int i = 0; i < 3; i++) {
      View v = themeView.getChildAt(i);
      ImageView bg = (ImageView) v.findViewById(R.id.iv_bg);
      TextView title = (TextView) v.findViewById(R.id.tv_title);
      TextView describe = (TextView) v.findViewById(R.id.tv_describe);
      if (tags != null && i < tags.size()) {
        final TagsItem tag = tags.get(i);
        // Only the first picture in the tag's list is shown, and an empty list falls back to the
        // default drawable.
        final ArrayList<String> pics = CommonUtil.toList(tag.getTagPic());
        if (!pics.isEmpty()) {
          Glide.with(getActivity())
              .load(pics.get(0))
              .placeholder(R.drawable.def_news_item)
              .error(R.drawable.def_news_item)
              .into(bg);
        } else {
          bg.setImageResource(R.drawable.def_news_item);
        }
        title.setText(tag.getTagName());
        describe.setText(tag.getTagDesc());
        // The index decides the statistics event that TagClickListener logs.
        v.setOnClickListener(new TagClickListener(this, i, tag));
      } else {
        bg.setImageResource(R.drawable.def_news_item);
        title.setText("");
        describe.setText("");
      }
    }
  }

  /**
   * Uses the same three-card scheme as fillThemeViews, with an activity badge and a distance line
   * added; a null or short list blanks the remaining cards.
   */
  public void fillDestinations(ArrayList<DestinationListItem> destinationList) {
    for (int i = 0; i < 3; i++) {
      View v = destinationView.getChildAt(i);
      ImageView bg = (ImageView) v.findViewById(R.id.iv_bg);
      ImageView ing = (ImageView) v.findViewById(R.id.iv_ing);
      TextView title = (TextView) v.findViewById(R.id.tv_title);
      TextView describe = (TextView) v.findViewById(R.id.tv_describe);
      if (destinationList != null && i < destinationList.size()) {
        DestinationListItem item = destinationList.get(i);
        final ArrayList<String> pics = CommonUtil.toList(item.getDtPics());
        if (!pics.isEmpty()) {
          Glide.with(getActivity())
              .load(pics.get(0))
              .placeholder(R.drawable.def_news_item)
              .error(R.drawable.def_news_item)
              .into(bg);
        } else {
          bg.setImageResource(R.drawable.def_news_item);
        }
        // The badge hides only when hasActivity is 0, and any other value shows it.
        ing.setVisibility(item.getHasActivity() == 0 ? View.GONE : View.VISIBLE);
        title.setText(item.getDtName());
        double meters = DistanceUtil.getDistance(currentLocation, new LatLng(item.getDtLat(), item.getDtLng()));
        // DistanceUtil returns meters, and the cast truncates to whole kilometers, so 12,800 m
        // shows as 12.
        describe.setText(getResources().getString(R.string.destination_distance_fmt, (int) (meters / 1000) + ""));
        Drawable drawable = getResources().getDrawable(R.drawable.self_local);
        // setCompoundDrawables draws nothing without explicit bounds, so here they are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        describe.setCompoundDrawablePadding(3);
        describe.setCompoundDrawables(drawable, null, null, null);
        v.setOnClickListener(new DestinationClickListener(this, i, item));
      } else {
        bg.setImageResource(R.drawable.def_news_item);
        // INVISIBLE rather than GONE keeps the badge's space in empty cards.
        ing.setVisibility(View.INVISIBLE);
        title.setText("");
        describe.setText("");
        // Clears the location icon, which only filled cards carry.
        describe.setCompoundDrawables(null, null, null, null);
      }
    }
  }

  /**
   * The fields from here to fragments are package-private so that the listener classes in this
   * package can read and change them.
   */
  View titleBg;
  SwipeRefreshLayout refreshLayout;
  SelfScrollView scrollView;
  TabLayout tabLayout;
  ViewPager viewPager;
  View headerView;
  private ArrayList<String> tabTitles = new ArrayList<>();
  /**
   * Pages 0 to 3 are cast to PagedListFragment and page 4 to CustomRouteFragment by the listeners,
   * so the add order in setupPager matters.
   */
  ArrayList<Fragment> fragments = new ArrayList<>();

  private void setupPager() {
    tabTitles.add(getString(R.string.self_around));
    tabTitles.add(getString(R.string.self_trips));
    tabTitles.add(getString(R.string.self_selfdrivingclub));
    tabTitles.add(getString(R.string.self_goodtravelnote));
    tabTitles.add(getString(R.string.self_whereyouwant));
    fragments.add(new DestinationListFragment());
    fragments.add(new TripsListFragment());
    fragments.add(new SelfDrivingFragment2());
    fragments.add(new TravelNotesFragment());
    fragments.add(new CustomRouteFragment());
    viewPager.addOnPageChangeListener(new PageChangeListener(this));
    // A limit of 10 is more than the five pages, so every page stays alive and keeps its recycler
    // view while the scroll view is relinked.
    viewPager.setOffscreenPageLimit(10);
    RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager(), getActivity(), fragments, tabTitles);
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);

    /* Spin until we find the recycler view we need to give the scrollview */
    final Timer t = new Timer();
    // Polls every 50 ms, starting after 50 ms, until WaitForDataTask finds page 0's recycler view,
    // cancels the timer and hands off to handler.
    t.schedule(new WaitForDataTask(this, t), 50L, 50L);

    padTabs(tabLayout);
  }

  /**
   * Bound to the looper of the thread that constructs the fragment, which lets WaitForDataTask's
   * timer thread send view work back to it.
   */
  Handler handler = new Handler(new ScrollResetCallback(this));

  /**
   * 0 at the top; ScrollListener raises it to 1 once the scroll passes titleThreshold.
   */
  float titleAlpha = 0f;
  int headerHeight = 0;
  /**
   * Header height minus 64 dp, set by ViewportLayoutListener; it stays 0 until that first layout
   * pass.
   */
  int titleThreshold = 0;

  private void setupViewportSizing() {
    getActivity().getWindow().getDecorView().getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewportLayoutListener(this));
  }

  /**
   * Sizes each tab to the width of its text, with a fixed margin on both sides.
   */
  public void padTabs(final TabLayout tabLayout) {
    // post delays the resizing until the tab layout has run, so that label widths can be read.
    tabLayout.post(new TabPaddingRunnable(this, tabLayout));
  }
}
