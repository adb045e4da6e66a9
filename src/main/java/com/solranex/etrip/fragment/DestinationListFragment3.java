/*
 * Shows a list of destinations from getDestinationList.do, filtered by the spCode and optional tag
 * passed to newInstance, with pull-to-refresh and pull-to-load-more. Refresh gestures and
 * startRefresh reach loadData through posted runnables, and loadData always requests page 1.
 * Load-more reaches loadMore, which requests page + 1, ten items at a time. The response callbacks
 * in this package write to the package-visible list, adapter, page counter, empty-state views and
 * refresh layout directly. Those fields are therefore shared state and must be set up before any
 * request is sent.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.DestinationRecyclerAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DestinationListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * Description: 目的地列表展示
 */
public class DestinationListFragment3 extends BaseFragment  implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    LinearLayout noDataLayout;
    TextView noDataText;
    private RecyclerView recyclerView;
    SwipeToLoadLayout refreshLayout;
    private String spCode;
    private String tag;
    /**
     * Highest page loaded so far. initData and a first-page response set it to 1, and it rises by
     * one only when a later page returns items.
     */
    int page;
    DestinationRecyclerAdapter adapter;
    ArrayList<DestinationListItem> destinations;

    public DestinationListFragment3() {
    }

    /**
     * The arguments travel in the Bundle and are read back in initData, which also works after the
     * system recreates the fragment.
     */
    public static DestinationListFragment3 newInstance(String spCode, String tag) {
        DestinationListFragment3 fragment = new DestinationListFragment3();
        Bundle args = new Bundle();
        args.putString("sp_code", spCode);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // The view field is set before the superclass call, so it already holds the layout that
        // initView reads its widgets from.
        view = inflater.inflate(R.layout.fragment_destination_list, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    protected void initView() {
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_nodata);
        noDataText = (TextView) view.findViewById(R.id.tv_nodata);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        // This fragment is registered under both listener interfaces.
        refreshLayout.setOnRefreshListener((com.aspsine.swipetoloadlayout.OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((com.aspsine.swipetoloadlayout.OnLoadMoreListener) this);
    }

    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            spCode = bundle.getString("sp_code", "");
            tag = bundle.getString("tag","");
        }
        // The adapter keeps a reference to this list, so every later change mutates it in place
        // and then notifies the adapter.
        destinations = new ArrayList<>();
        adapter = new DestinationRecyclerAdapter(getActivity(),destinations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        page = 1;
        // The first load starts only after the adapter is attached, because the callbacks notify
        // it.
        startRefresh();
    }

    protected void initClick() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jiazai:
                startRefresh();
                break;
        }
    }

    final void loadData() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            refreshLayout.setRefreshing(false);
            // getString needs the fragment to be attached, so the toast is shown only when isAdded
            // is true.
            if (isAdded()) {
                ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
            }
            noDataText.setText(R.string.common_reload);
            // When offline, the empty-state text becomes a reload button that calls startRefresh.
            noDataText.setOnClickListener(new ReloadClickListener2(this));
        } else {
            // Clearing before the request empties the list and shows the loading text while page 1
            // is in flight; DestinationFirstPageCallback hides the layout again once items arrive.
            destinations.clear();
            adapter.notifyDataSetChanged();
            noDataLayout.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.common_loading);
            noDataText.setOnClickListener(null);
            RequestParams params = new RequestParams(getContext());
            // tag is sent only when non-empty, while spCode is always sent, even as the empty
            // default.
            if (!TextUtils.isEmpty(tag)) {
                params.putString("tag", tag);
            }
            params.putString("spCode",spCode);
            params.putInt("page", 1);
            params.putInt("pageSize", 10);
            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "getDestinationList.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new DestinationFirstPageCallback(this));
        }
    }

    final void loadMore() {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            refreshLayout.setLoadingMore(false);
            if (isAdded()) {
                ToastUtil.showShort(getContext(), getString(R.string.common_no_network));
            }
        } else {
            // With no first page loaded there is nothing to continue, so the load-more spinner is
            // stopped and no request is sent.
            if (destinations.isEmpty()) {
                refreshLayout.setLoadingMore(false);
                return;
            }
            RequestParams params = new RequestParams(getContext());
            if (!TextUtils.isEmpty(tag)) {
                params.putString("tag", tag);
            }
            params.putString("spCode",spCode);
            // Example: after a first page, page is 1, so this asks for page 2. page becomes 2 only
            // if DestinationNextPageCallback receives items; otherwise the next pull asks for page
            // 2 again.
            params.putInt("page", page + 1);
            params.putInt("pageSize", 10);
            OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "getDestinationList.do")
                    .params(params.getParams())
                    .tag(this)
                    .build()
                    .execute(new DestinationNextPageCallback(this));
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // After 200 ms, DestinationLoadMoreRunnable runs loadMore on the main thread; loadMore
        // clears the spinner itself on its early returns.
        refreshLayout.postDelayed(new DestinationLoadMoreRunnable(this), 200L);
    }

    public void onRefresh() {
        refreshLayout.postDelayed(new DestinationLoadDataRunnable(this), 200L);
    }

    /**
     * Used by initData and by the reload listener. The posted DestinationStartRefreshRunnable
     * shows the spinner and then calls loadData.
     */
    public void startRefresh() {
        refreshLayout.post(new DestinationStartRefreshRunnable(this));
    }

}
