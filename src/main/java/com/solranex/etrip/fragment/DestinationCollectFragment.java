/*
 * Lists the user's collected destinations, ten at a time, with pull-to-refresh and pull-up
 * load-more. Each trigger posts a task that calls loadPage with a mode flag. loadPage requests
 * currentPage, and a DestinationPageCallback applies the reply to items, emptyView and currentPage
 * and stops the indicators. Every load uses the views and list set up in initView, so initView
 * must run first.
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
import com.solranex.etrip.adapter.DestinationListAdapter2;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.DestinationListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class DestinationCollectFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {

    TextView emptyView;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    DestinationListAdapter2 adapter;
    ArrayList<DestinationListItem> items;
    /**
     * These are mode flags for loadPage: firstPage (0) means restart and replace, and nextPage (1)
     * means append. Neither value is itself sent to the server.
     */
    int firstPage = 0;
    int nextPage = 1;
    /**
     * This is the page number sent as page. The callback moves it on, for example from 1 to 2
     * after a refresh.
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
        adapter = new DestinationListAdapter2(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This is registered twice, since the fragment implements both the load-more and the
        // refresh listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Paging restarts at 1 whenever the view is built.
        currentPage=1;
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

    public void loadPage(int mode){
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            // Nothing will reach onAfter when no request is made, so both indicators are cleared
            // here.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            // The toast is shown only while attached, since getString needs a host activity.
            if (isAdded()) {
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
            }
        }else {
            // A refresh resets to page 1; a load-more sends currentPage as it stands.
            if (mode==firstPage){
                currentPage=1;//默认从第一页开始加载
            }
            RequestParams params = new RequestParams(getContext());
            params.putInt("page", currentPage);
            params.putInt("pageSize", 10);
            OkHttpUtils.post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getMyCollectDestination.do")
                    .build()
                    .execute(new DestinationPageCallback(this, mode));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The delayed task runs on the UI thread 200 ms after this listener returns.
        refreshLayout.postDelayed(new DestinationRefreshTask(this), 200L);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new DestinationLoadMoreTask(this), 200L);
    }

    /**
     * 开始进入页面数据自动加载
     */
    private void startInitialLoad() {
        // The init task shows the refresh indicator and then loads with firstPage.
        refreshLayout.post(new DestinationInitTask(this));
    }
}
