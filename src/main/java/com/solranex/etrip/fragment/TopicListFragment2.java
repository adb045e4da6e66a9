/*
 * Shows a list of topic content from getTopicOfContentList.do for the topicCode, recommend flag
 * and conditionType passed to newInstance, with pull-to-refresh and pull-to-load-more. loadData
 * requests page 1 and loadMore requests page + 1, ten items each. Their callbacks in this package
 * update the topics list, page counter, adapter and refresh layout through package-visible fields.
 * In recommend mode the first-page callback calls loadBanners while no banners are held, so one
 * refresh can chain two requests before the spinner stops.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.DiscoveryMainAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.BannersItem;
import com.solranex.etrip.vo.TopicOfContentListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * Description: 主题内容列表展示
 */
public class TopicListFragment2 extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    private LinearLayout emptyLayout;
    private TextView reloadText;
    private RecyclerView recyclerView;
    SwipeToLoadLayout refreshLayout;
    DiscoveryMainAdapter adapter;

    private String topicCode;
    /**
     * 1 selects recommend mode. It changes the isQueryRecommend request value, the boolean passed
     * to the adapter, and whether the first-page callback calls loadBanners; any other value gives
     * the default mode.
     */
    int isQueryRecommend;
    private int conditionType;
    /**
     * Highest page loaded. TopicFirstPageCallback resets it to 1, and TopicNextPageCallback raises
     * it only for a non-empty page.
     */
    int page;

    ArrayList<TopicOfContentListItem> topics;
    /**
     * While this list is empty in recommend mode, each first-page response triggers loadBanners.
     */
    ArrayList<BannersItem> banners;

    public TopicListFragment2() {
    }

    public static TopicListFragment2 newInstance(String topicCode, int isQueryRecommend, int conditionType) {
        TopicListFragment2 fragment = new TopicListFragment2();
        Bundle args = new Bundle();
        args.putString("topic_code", topicCode);
        args.putInt("is_query_recommend", isQueryRecommend);
        args.putInt("condition_type", conditionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discovery_document, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        reloadText = (TextView) view.findViewById(R.id.tv_jiazai);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        // This fragment is registered under both listener interfaces.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicCode = bundle.getString("topic_code", "");
            isQueryRecommend = bundle.getInt("is_query_recommend", 0);
            // Missing arguments fall back to an empty topicCode, mode 0 and conditionType 1.
            conditionType = bundle.getInt("condition_type", 1);
        }
        topics = new ArrayList<>();
        banners = new ArrayList<>();
        // The adapter keeps references to both lists, so the callbacks must mutate them in place
        // rather than assign new ones.
        adapter = new DiscoveryMainAdapter(getContext(), topics, banners, isQueryRecommend == 1, false);

        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.common_gray_divider))
                .size(1)
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        page = 1;
        startRefresh();
    }

    @Override
    protected void initClick() {
        // The reload text is wired to this fragment's onClick, which calls startRefresh.
        reloadText.setOnClickListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jiazai:
                startRefresh();
                break;
        }
    }

    final void loadData() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            refreshLayout.setRefreshing(false);
            if (isAdded()) {
                ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
            }
            // When offline, the whole list area is hidden and the empty layout is shown instead;
            // the online branch reverses both.
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams(getContext());
            params.putString("topicCode", topicCode);
            params.putInt("conditionType", conditionType);
            params.putInt("page", 1);
            params.putInt("pageSize", 10);
            // The flag is sent as the number 1 in recommend mode and as an empty string otherwise,
            // so the parameter is always present.
            if (isQueryRecommend == 1) {
                params.putInt("isQueryRecommend", isQueryRecommend);
            } else {
                params.putString("isQueryRecommend", "");
            }
            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "getTopicOfContentList.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new TopicFirstPageCallback(this));
        }
    }

    final void loadMore() {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            refreshLayout.setLoadingMore(false);
            if (isAdded()) {
                ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
            }
        } else {
            // No first page means nothing to continue, so the spinner stops and no request goes
            // out.
            if (topics.isEmpty()) {
                refreshLayout.setLoadingMore(false);
                return;
            }
            RequestParams params = new RequestParams(getContext());
            params.putString("topicCode", topicCode);
            params.putInt("conditionType", conditionType);
            // Example: with page at 3 this asks for page 4. TopicNextPageCallback moves page to 4
            // only if items arrive, so an empty reply leaves the next pull asking for page 4
            // again.
            params.putInt("page", page + 1);
            params.putInt("pageSize", 10);
            if (isQueryRecommend == 1) {
                params.putInt("isQueryRecommend", isQueryRecommend);
            } else {
                params.putString("isQueryRecommend", "");
            }
            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "getTopicOfContentList.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new TopicNextPageCallback(this));
        }
    }

    /**
     * Called from the first-page callback only in recommend mode while no banners are held.
     * Offline it calls setRefreshing(false) itself, because no banner request follows.
     */
    final void loadBanners() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            refreshLayout.setRefreshing(false);
            // The adapter is notified here because TopicFirstPageCallback skipped that step when
            // it handed over to this method.
            adapter.notifyDataSetChanged();
            if (isAdded()) {
                ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
            }
        } else {
            RequestParams params = new RequestParams(getContext());
            params.putInt("bannerUse", 1);
            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "app/getBanners.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new BannerLoadCallback(this));
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new LayoutReadyRunnable(this), 200L);
    }

    public void onRefresh() {
        refreshLayout.postDelayed(new ShowCoverRunnable(this), 200L);
    }

    /**
     * Called from initData and from onClick on the reload text. Posting puts the work on the
     * refresh layout's main-thread queue instead of running it inside those calls.
     */
    public void startRefresh() {
        refreshLayout.post(new ShowSearchRunnable(this));
    }
}
