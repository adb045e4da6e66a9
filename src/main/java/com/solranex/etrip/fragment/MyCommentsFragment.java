/*
 * Shows a paged, pull-to-refresh comment list whose endpoint path comes from the fragment's
 * arguments, so one class can serve more than one comment list. initView reads the path and sets
 * up the list, adapter and swipe listeners. initData posts a task that shows the spinner and loads
 * the first page. Swipe gestures post reload or load-more tasks that call loadPage, and
 * MyCommentsCallback writes the results back into the package-private fields.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solranex.etrip.R;
import com.solranex.etrip.adapter.MyCommentAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.MyCommentVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 我的资讯评论和活动评论的共同Fragment
 */

public class MyCommentsFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener {

    /**
     * The endpoint path appended to BaseURL.BASE_URL. It is read from the "url" argument, so the
     * fragment must be created with an arguments Bundle that holds it; without a Bundle,
     * getArguments() returns null and initView throws.
     */
    private String url;

    TextView emptyView;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    MyCommentAdapter adapter;
    ArrayList<MyCommentVO> comments;

    /**
     * These two values only tag a request as a refresh or a load-more; the callback compares the
     * tag with refreshIndex and nothing else.
     */
    int refreshIndex = 0;
    int loadMoreIndex = 1;

    /**
     * The next page to request. A refresh resets it to 1, and the callback increments it only
     * after a non-empty page.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is stored in the inherited view field before the super call, and initView
        // finds every widget through that field.
        view = inflater.inflate(R.layout.fragment_mine_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        url = getArguments().getString("url");
        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        comments = new ArrayList<>();
        adapter = new MyCommentAdapter(getContext(), comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        page = 1;
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    protected void initClick() {

    }

    @Override
    public void onClick(View v) {

    }

    public void loadPage(int index) {
        // With no network no request is sent and no callback will run onAfter, so both spinners
        // are stopped here. The toast is guarded by isAdded, because getString throws on a
        // detached fragment.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            if (isAdded()) {
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
            }
        } else {
            // A refresh restarts at page 1; a load-more sends page as the last successful load
            // left it.
            if (index == refreshIndex) {
                page = 1;
            }
            RequestParams rp = new RequestParams(getContext());
            rp.putInt("page", page);
            rp.putInt("pageSize", 10);
            OkHttpUtils.post().tag(this).params(rp.getParams()).url(BaseURL.BASE_URL + url).build()
                    .execute(new MyCommentsCallback(this, index));
        }
    }

    @Override
    public void onRefresh() {
        // Reload runs after 200 ms on the layout's queue. It does not call setRefreshing(true),
        // unlike the first-load task.
        refreshLayout.postDelayed(new MyCommentsReloadTask(this), 200);
    }

    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new MyCommentsLoadMoreTask(this), 200);
    }

    private void refreshData() {
        // Posted so the load runs after initData returns; the posted task shows the spinner
        // itself, because no gesture started it.
        refreshLayout.post(new MyCommentsRefreshTask(this));
    }

}
