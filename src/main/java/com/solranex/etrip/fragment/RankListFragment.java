/*
 * Shows one ranking list, fetched page by page from getDayRankingListForApp.do with rankType,
 * carVehicleCode and page. onCreateView reads the type, carTypeCode and isFrom arguments. initView
 * finds the views, and initData builds the adapter and starts loadFirstPage. initClick wires swipe
 * refresh and a scroll listener that calls loadNextPage at the list's end. RankFirstPageCallback
 * and RankNextPageCallback edit rankItems, page and loading directly; the loading flag keeps
 * next-page requests from overlapping, and after a successful first load the list ends with a
 * load-more marker row.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.RankAdapter;
import com.solranex.etrip.base.BaseFragment;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.RankItemVO;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class RankListFragment extends BaseFragment {

    /**
     * Sent as rankType and passed to the adapter; onCreateView overwrites it from the type
     * argument, so a missing argument gives 0, not 1.
     */
    private int rankType = 1;
    /**
     * 车型类型
     */
    String carTypeCode;
    /**
     * 是从哪儿过来的
     */
    int isFrom = 0;
    /**
     * Rows shown by adapter. After a successful first load the last element is the load-more
     * marker, which RankNextPageCallback inserts before and reads.
     */
    ArrayList<RankItemVO> rankItems;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LinearLayout emptyLayout;
    TextView reloadView;
    /**
     * Package-visible so RankScrollListener can ask it for the last visible position.
     */
    LinearLayoutManager layoutManager;
    RankAdapter adapter;

    /**
     * Created in initData and attached in initClick, so initData must run before initClick for
     * pull-to-refresh to work.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Next page to request; loadFirstPage resets it to 1 and each non-empty reply adds one.
     */
    int page = 1;
    /**
     * Starts true so scrolling cannot load more before page one has arrived.
     */
    boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle. A missing type reads as 0,
        // carTypeCode falls back to an empty string and isFrom to 0.
        Bundle args = getArguments();
        rankType = args.getInt("type");
        carTypeCode = args.getString("carTypeCode","");
        this.isFrom = args.getInt("isFrom", 0);
        view = inflater.inflate(R.layout.fragment_rank_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nodata);
        reloadView = (TextView) view.findViewById(R.id.tv_refresh);
    }

    @Override
    protected void initData() {
        //设置RecyclerView
        rankItems = new ArrayList<RankItemVO>();
        // isFrom reaches the adapter here and is also read by RankFirstPageCallback to drop the
        // first row.
        adapter = new RankAdapter(getContext(), rankItems, rankType, isFrom);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshListener = new RankRefreshListener(this);

        //请求数据
        loadFirstPage();
    }

    @Override
    protected void onRefresh() {
        // Base-class refresh hook; reloads from page one just like the swipe gesture.
        loadFirstPage();
    }

    @Override
    protected void initClick() {
        refreshLayout.setOnRefreshListener(refreshListener);
        // Each scroll that shows the last row calls loadNextPage; its own checks filter out
        // repeats.
        recyclerView.addOnScrollListener(new RankScrollListener(this));

    }

    @Override
    public void onClick(View v) {

    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * 首次加载
     */
    final void loadFirstPage() {
        // getContext and getString need the fragment attached, so a detached fragment only stops
        // the spinner.
        if (!isAdded()) {
            refreshLayout.setRefreshing(false);
            return;
        }

        // Offline: stop the spinner, turn the reload text into a retry button and toast.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            reloadView.setText(R.string.common_reload);
            reloadView.setOnClickListener(new ReloadClickListener(this));
            ToastUtils.show(getContext(), getString(R.string.common_no_network));
        } else {
            reloadView.setText(R.string.common_loading);
            // Cancels earlier requests tagged with this fragment before a fresh first page is
            // requested.
            OkHttpUtils.getInstance().cancelTag(this);
            // Blocks loadNextPage until RankFirstPageCallback clears the flag.
            loading = true;
            page = 1;
            RequestParams params = new RequestParams(getContext());
            params.putInt("rankType", rankType);
            params.putString("carVehicleCode", this.carTypeCode);
            params.putInt("page", page);
            OkHttpUtils.post()
                    .tag(this)
                    .params(params.getParams())
                    .url(BaseURL.BASE_URL + "getDayRankingListForApp.do")
                    .build()
                    .execute(new RankFirstPageCallback(this));
        }

    }


    /**
     * 加载更多
     */
    final void loadNextPage() {
        // Detached: nothing can be requested.
        if (!isAdded()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            // Offline: stop the spinner and toast; loading and page are left as they are.
            AppUtils.setSwipeRefreshing(refreshLayout, false);
            ToastUtils.show(getContext(), getString(R.string.common_no_network));

        } else {
            // Proceeds only when no request is running and rows exist, which after a first load
            // includes the load-more marker.
            if (!loading && !rankItems.isEmpty()) {
                // Continues only while the last row still allows loading. RankFirstPageCallback
                // turns that off for a page of fewer than 10 ranks, and RankNextPageCallback turns
                // it off when a page comes back empty.
                if (rankItems.isEmpty() || rankItems.get(rankItems.size() - 1).isLoadingMore()) {
                    // Set before sending so further scroll events during the request do nothing;
                    // RankNextPageCallback.onAfter clears it.
                    loading = true;
                    RequestParams params = new RequestParams(getContext());
                    params.putInt("rankType", rankType);
                    params.putString("carVehicleCode", this.carTypeCode);
                    params.putInt("page", page);
                    OkHttpUtils.post()
                            .tag(this)
                            .params(params.getParams())
                            .url(BaseURL.BASE_URL + "getDayRankingListForApp.do")
                            .build()
                            .execute(new RankNextPageCallback(this));
                }
            }
        }
    }
}
