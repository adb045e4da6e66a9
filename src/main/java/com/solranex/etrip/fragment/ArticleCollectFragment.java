/*
 * Lists the user's collected articles with pull-to-refresh and pull-up load-more. The automatic
 * first load, a refresh and a load-more all end in loadPage with a mode flag. loadPage posts one
 * request for currentPage, ten items per page, and an ArticlePageCallback writes the reply back
 * into items, emptyView and currentPage and stops the indicators. initView must run before any
 * load, because the tasks and the callback use the views, list and adapter it sets up.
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
import com.solranex.etrip.adapter.DiscoveryMainAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TopicOfContentListItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class ArticleCollectFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {
    TextView emptyView;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    DiscoveryMainAdapter adapter;
    ArrayList<TopicOfContentListItem> items;
    /**
     * firstPage (0) and nextPage (1) are mode flags for loadPage, not page numbers. Only a mode
     * equal to firstPage resets currentPage and makes the callback clear the list.
     */
    int firstPage = 0;
    int nextPage = 1;
    /**
     * This is the page number actually sent. The callback adds one after each page that returned
     * articles, so a load-more after a refresh that found articles asks for page 2.
     */
    int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView finds its widgets in this view, so the view must be set before initView runs.
        view = inflater.inflate(R.layout.fragment_mine_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        items =new ArrayList<>();

        adapter = new DiscoveryMainAdapter(getContext(),items,null,false,false);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).color(getResources().getColor(R.color.common_gray_divider)).size(1).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This fragment is both listeners: one registration for each of the two types it
        // implements.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Each setup of the view starts paging again from page 1.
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
            // With no network no request is sent and the callback's onAfter never runs, so both
            // indicators are stopped here instead.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            // getString throws if the fragment is not attached, so the toast is shown only while
            // it is added.
            if (isAdded()) {
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
            }
        }else {
            // A refresh restarts at page 1 whatever currentPage was. A load-more sends the current
            // value, for example 3 after two pages that held articles.
            if (mode==firstPage){
                currentPage=1;//默认从第一页开始加载
            }
            RequestParams params = new RequestParams(getContext());
            params.putInt("page", currentPage);
            params.putInt("pageSize", 10);
            OkHttpUtils.post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getMyCollectionsForApp.do")
                    .build()
                    .execute(new ArticlePageCallback(this, mode));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new ArticleRefreshTask(this), 200L);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new ArticleLoadMoreTask(this), 200L);
    }

    /**
     * 开始进入页面数据自动加载
     */
    private void startInitialLoad() {
        // post queues the first load on the layout's message queue. That task switches the refresh
        // indicator on and then loads with firstPage.
        refreshLayout.post(new ArticleInitTask(this));
    }
}
