/*
 * Paged list of topic contents in a RecyclerView wrapped by a SwipeToLoadLayout. newInstance
 * stores a topic code and a condition type, and initData reads them back. The initial post,
 * pull-to-refresh and load-more each run through small runnables that call loadFirstPage or
 * loadNextPage. Both methods post to getTopicOfContentList.do with ten items a page.
 * TopicListRefreshCallback and TopicListLoadMoreCallback then fill topicList, notify the adapter
 * built on it, keep currentPage and swap the empty layout with the list.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.DiscoveryMainAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicOfContentListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Map;

public class TopicListFragment extends BaseFragment implements OnLoadMoreListener,
    OnRefreshListener {
  RecyclerView recyclerView;
  private String topicCode;
  private int conditionType;
  ArrayList<TopicOfContentListItem> topicList;
  /**
   * Only the callbacks change it after initData: a refresh sets 1, and a non-empty load-more adds
   * 1.
   */
  int currentPage; // 当前页索引
  LinearLayout emptyLayout;
  SwipeToLoadLayout refreshLayout;
  DiscoveryMainAdapter adapter;

  public static TopicListFragment newInstance(String topicCode, int section) {
    TopicListFragment fragment = new TopicListFragment();
    Bundle args = new Bundle();
    args.putInt("condition_type", section);
    args.putString("topic_code", topicCode);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // initView and initData read the view field, so it is inflated before the base class call.
    view = inflater.inflate(R.layout.fragment_topic_document, container, false);
    super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  protected void initView() {
    emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
    recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
    refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    // The empty layout shows until a first load with network swaps it for the list.
    emptyLayout.setVisibility(View.VISIBLE);
    refreshLayout.setVisibility(View.INVISIBLE);
  }

  @Override
  protected void initData() {
    // Defaults to 0 when no arguments were set; a missing topic_code key yields an empty string.
    conditionType = 0;
    Bundle args = getArguments();
    if (args != null) {
      topicCode = args.getString("topic_code", "");
      conditionType = args.getInt("condition_type");
    }

    topicList = new ArrayList<>();
    adapter = new DiscoveryMainAdapter(getContext(), topicList, null, false, true);
    recyclerView.addItemDecoration(
        new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
            .color(getResources().getColor(R.color.common_gray_divider)).size(1).build());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    // Page 1 is the base from which loadNextPage asks for currentPage + 1.
    currentPage = 1;
    startInitialLoad();
  }

  @Override
  protected void initClick() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

    }
  }

  final void loadFirstPage() {
    // Without network, the spinner stops, a toast appears and the empty layout returns; no request
    // is sent.
    if (NetworkUtil.isNetworkAvailable(getActivity())) {
      emptyLayout.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.VISIBLE);
      RequestParams params = new RequestParams(getContext());
      params.putString("topicCode", topicCode);
      params.putString("isQueryRecommend", "");
      params.putInt("conditionType", conditionType);
      // Always page 1 with size 10; TopicListRefreshCallback then resets currentPage to 1.
      params.putInt("page", 1);
      params.putInt("pageSize", 10);
      Map<String, String> sendParams = params.getParams();
      OkHttpUtils.post()
          .params(sendParams)
          .url(BaseURL.BASE_URL + "getTopicOfContentList.do")
          .tag(this)
          .build()
          .execute(new TopicListRefreshCallback(this));
    } else {
      refreshLayout.setRefreshing(false);
      ToastUtil.showShort(getActivity(), getString(R.string.common_no_network));
      emptyLayout.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.GONE);
    }

  }

  final void loadNextPage() {
    if (NetworkUtil.isNetworkAvailable(getContext())) {
      // With nothing loaded there is no page to follow, so the load-more spinner stops and no
      // request goes out.
      if (topicList.isEmpty()) {
        refreshLayout.setLoadingMore(false);
        return;
      }
      RequestParams params = new RequestParams(getContext());
      params.putString("topicCode", topicCode);
      params.putString("isQueryRecommend", "");
      params.putInt("conditionType", conditionType);
      // For example, with currentPage 2 this asks for page 3. currentPage becomes 3 only if that
      // page has items, so after an empty page the next pull asks for 3 again.
      params.putInt("page", currentPage + 1);
      params.putInt("pageSize", 10);
      Map<String, String> sendParams = params.getParams();
      OkHttpUtils.post()
          .params(sendParams)
          .url(BaseURL.BASE_URL + "getTopicOfContentList.do")
          .tag(this)
          .build()
          .execute(new TopicListLoadMoreCallback(this));
    } else {
      refreshLayout.setLoadingMore(false);
      // getString needs the fragment attached, so the toast is skipped once it is detached.
      if (isAdded()) {
        ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
      }
    }
  }

  @Override
  public void onLoadMore() {
    refreshLayout.postDelayed(new LoadMoreRunnable(this), 200L);
  }

  @Override
  public void onRefresh() {
    refreshLayout.postDelayed(new RefreshRunnable(this), 200L);
  }

  public void startInitialLoad() {
    // post defers the spinner and the first load to the UI queue rather than running them inside
    // initData.
    refreshLayout.post(new InitialRefreshRunnable(this));
  }
}
