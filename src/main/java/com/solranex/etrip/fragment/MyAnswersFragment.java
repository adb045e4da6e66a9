/*
 * Shows a paged, pull-to-refresh list built from the getMyQuestionAndAnswer.do endpoint. initView
 * creates the list, its adapter and the swipe listeners. initData posts a task that shows the
 * spinner and loads the first page. Swipe gestures post reload or load-more tasks, each of which
 * calls loadPage. loadPage posts page and pageSize 10, and MyAnswersCallback writes the result
 * back into the package-private answers, adapter, emptyView, refreshLayout and page fields, which
 * is why those fields are not private.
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
import com.solranex.etrip.adapter.AnswerMineAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.MyAnswerqVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 我的回答的Fragment
 */

public class MyAnswersFragment extends BaseFragment implements
        OnLoadMoreListener, OnRefreshListener {

    TextView emptyView;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    AnswerMineAdapter adapter;
    ArrayList<MyAnswerqVO> answers;

    /**
     * These two values only tag a request as a refresh or a load-more; the callback compares the
     * tag with refreshIndex and nothing else.
     */
    int refreshIndex = 0;
    int loadMoreIndex = 1;

    /**
     * The next page number to request. A refresh resets it to 1, and the callback increments it
     * only after a non-empty page arrives.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is stored in the inherited view field before the super call, and initView
        // reads every widget from that field.
        view = inflater.inflate(R.layout.fragment_mine_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) view.findViewById(R.id.tv_nodata);
        refreshLayout = (SwipeToLoadLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        answers = new ArrayList<>();
        adapter = new AnswerMineAdapter(getContext(), answers);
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
        // are stopped here. getString is called only while the fragment is added, because a
        // detached fragment throws IllegalStateException.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            if (isAdded()) {
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
            }
        } else {
            // A refresh always starts again at page 1; a load-more sends the current page
            // unchanged.
            if (index == refreshIndex) {
                page = 1;
            }
            RequestParams rp = new RequestParams(getContext());
            rp.putInt("page", page);
            rp.putInt("pageSize", 10);
            OkHttpUtils.post().tag(this).params(rp.getParams()).url(BaseURL.BASE_URL + "app/getMyQuestionAndAnswer.do").build()
                    .execute(new MyAnswersCallback(this, index));
        }
    }

    @Override
    public void onRefresh() {
        // The reload runs 200 ms later on the layout's queue. Unlike the initial refresh task, it
        // does not call setRefreshing(true).
        refreshLayout.postDelayed(new MyAnswersReloadTask(this), 200);
    }

    @Override
    public void onLoadMore() {
        refreshLayout.postDelayed(new MyAnswersLoadMoreTask(this), 200);
    }

    private void refreshData() {
        // Posted rather than called directly, so the load runs after initData returns; the posted
        // task turns the spinner on itself, because no swipe gesture started it.
        refreshLayout.post(new MyAnswersRefreshTask(this));
    }

}
