/*
 * Lists the user's collected travel notes in pages of ten with pull-to-refresh and pull-up
 * load-more. loadPage sends currentPage to the note endpoint, and a NotePageCallback writes the
 * reply into items, emptyView and currentPage and stops the indicators. A refresh reaches loadPage
 * through NoteRefreshTask with firstPage. initView must have run before any load, because loadPage
 * and the callback use the views and list it creates.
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
import com.solranex.etrip.adapter.TravelNotesAdapter4;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelNotesItem;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class NoteCollectFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener {
    TextView emptyView;
    SwipeToLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    TravelNotesAdapter4 adapter;
    ArrayList<TravelNotesItem> items;
    /**
     * firstPage (0) and nextPage (1) are mode flags. Comparing a mode with firstPage decides
     * whether currentPage resets and whether the list is cleared.
     */
    int firstPage = 0;
    int nextPage = 1;
    /**
     * This is the page number sent with each request; it goes up by one after each page that held
     * notes.
     */
    int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView finds its widgets in this view, so the view must be assigned before initView
        // runs.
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
        adapter = new TravelNotesAdapter4(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This is registered as both listeners, as the fragment implements both.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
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
            // No request means no onAfter, so the indicators are stopped here.
            refreshLayout.setRefreshing(false);
            refreshLayout.setLoadingMore(false);
            // getString needs an attached fragment, so the toast is skipped after detach.
            if (isAdded()) {
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
            }
        }else {
            // For example, after three pages of notes currentPage is 4. A refresh sends 1 again,
            // while any other mode sends 4.
            if (mode == firstPage) {
                currentPage=1;//默认从第一页开始加载
            }
            RequestParams params = new RequestParams(getContext());
            params.putInt("page", currentPage);
            params.putInt("pageSize", 10);

            OkHttpUtils.post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getMyCollectNoteList.do")
                    .build()
                    .execute(new NotePageCallback(this, mode));
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new NoteRefreshTask(this), 200L);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // The runnable is posted to run on the UI thread 200 ms after this listener returns.
        refreshLayout.postDelayed(new EmptyViewRunnable(this), 200L);
    }

    /**
     * 开始进入页面数据自动加载
     */
    private void startInitialLoad() {
        // post queues the first load on the layout instead of running it inside initData.
        refreshLayout.post(new RefreshAndLoadRunnable(this));
    }
}
