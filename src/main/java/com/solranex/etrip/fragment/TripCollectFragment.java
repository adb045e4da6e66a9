/*
 * Lists the user's collected trips in pages of ten with pull-to-refresh and pull-up load-more.
 * TripInitTask, TripRefreshTask and TripLoadMoreTask each call loadPage with a mode flag. loadPage
 * posts a request for currentPage, and a TripPageCallback applies the reply to items, emptyView
 * and currentPage and stops the indicators. initView sets up what all of these use, so it must run
 * before any load.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.TripsAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TripsListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class TripCollectFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    TextView emptyView;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    TripsAdapter adapter;
    ArrayList<TripsListItem> items;
    /**
     * These are mode flags, not page numbers. Only firstPage (0) restarts at page 1 and clears the
     * list; nextPage (1) appends.
     */
    int firstPage = 0;
    int nextPage = 1;
    /**
     * This is the page sent as page; it grows by one for each page that returned trips.
     */
    int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        items = new ArrayList<>();
        adapter = new TripsAdapter(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This is registered as both the refresh and the load-more listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Paging starts over at 1 each time the view is set up.
        currentPage = 1;
    }

    @Override
    protected void initData() {
        startInitialLoad();
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

    public void loadPage(int mode) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            // Without a request onAfter never runs, so the indicators are cleared here.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            // The toast is shown only while the fragment is added, because getString fails on a
            // detached fragment.
            if (isAdded()) {
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
            }
        } else {
            // For example, currentPage is 5 after four pages of trips: a refresh sends 1, and a
            // load-more sends 5.
            if (mode == firstPage) {
                currentPage = 1;//默认从第一页开始加载
            }
            RequestParams params = new RequestParams(getContext());
            params.putInt("page", currentPage);
            params.putInt("pageSize", 10);

            OkHttpUtils.post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getMyCollectRoute.do")
                    .build()
                    .execute(new TripPageCallback(this, mode));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The refresh task runs on the UI thread 200 ms after this listener returns.
        refreshLayout.postDelayed(new TripRefreshTask(this), 200L);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new TripLoadMoreTask(this), 200L);
    }

    /**
     * 开始进入页面数据自动加载
     */
    private void startInitialLoad() {
        // The queued init task turns the refresh indicator on before loading with firstPage.
        refreshLayout.post(new TripInitTask(this));
    }
}
