/*
 * Travel-note search list built on BaseListFragment. It binds the shared list layout, creates
 * dataList, the adapter and a vertical layout manager, and hooks pull-to-refresh to refresh and
 * scrolling to the end to loadData. loadData posts keyword, page and page size to the travel-notes
 * search endpoint, and TravelNotesCallback2 writes the results back into dataList.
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
import com.solranex.etrip.adapter.TravelNotesAdapter;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelNotesItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

public class TravelNotesListFragment extends BaseListFragment<TravelNotesItem, TravelNotesAdapter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rank_commonlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Set after the base setup so refresh and setKeyWord may load from now on.
        viewCreated = true;
        return view;
    }

    @Override
    protected void initView() {
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_nodata);
        refreshText = (TextView) view.findViewById(R.id.tv_refresh);
        // Hint shown until a search switches the text to loading, no-data or retry.
        refreshText.setText(R.string.selfsearch_hint);
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        // The adapter shares dataList with the callback, so the callback's notifyDataSetChanged
        // displays its edits.
        adapter = new TravelNotesAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initClick() {
        swipeRefresh.setOnRefreshListener(new TravelNotesRefreshListener(this));
        recyclerView.addOnScrollListener(new TravelNotesScrollListener2(this));
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void loadData() {
        // An empty keyword means nothing to search; the spinner is stopped in case a swipe started
        // it, and isAdded protects the context lookups below.
        if (!isAdded() || "".equals(keyWord)) {
            swipeRefresh.setRefreshing(false);
            return;
        } else if (!NetworkUtil.isNetworkAvailable(getContext())) {
            swipeRefresh.setRefreshing(false);
            // Lets a tap on the text retry the load through RetryClickListener2.
            showRetry(R.string.common_reload);
            ToastUtils.showToast(getContext(), getString(R.string.common_no_network));
        } else {
            // Loads only when idle and either the list is empty or its last entry, the blank item,
            // still reports loading more.
            if (!loading && (dataList.isEmpty() || dataList.get(dataList.size() - 1).isLoadingMore())) {
                swipeRefresh.setRefreshing(true);
                refreshText.setText(R.string.common_loading);
                // Removes the retry listener so taps during the request do nothing.
                refreshText.setOnClickListener(null);
                // TravelNotesCallback2.onAfter resets this flag.
                loading = true;
                RequestParams params = new RequestParams(getContext());
                params.putString("keyWord", keyWord);
                params.putInt("page", page);
                params.putInt("pageSize", pageSize);
                PostFormBuilder builder = OkHttpUtils.post().tag(this).params(params.getParams());
                builder.url(BaseURL.BASE_URL + "searchTravelNotes.do").build()
                        .execute(new TravelNotesCallback2(this));
            }
        }
    }

}
