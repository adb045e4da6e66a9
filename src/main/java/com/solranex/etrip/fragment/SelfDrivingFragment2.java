/*
 * Shows the self-driving club list with an ongoing travel activity as its header, both fetched by
 * HTTP POST. refresh calls loadHeader, then loadPage. The header reply goes to
 * OngoingActivityCallback and each page goes to SelfDrivingClubCallback, which fill clubAdapter
 * and clubItems. SelfDrivingScrollListener requests further pages when the last row is visible.
 * The retry text reloads both header and page after a missing network or a failed request.
 */
package com.solranex.etrip.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.etrip.R;
import com.solranex.etrip.adapter.DrivingClubAdapter;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.selfdrivingview.SelfRecyclerView;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.OneTravelActivityVO;
import com.solranex.etrip.vo.SelfDrivingClubItemVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

/**
 * 自驾俱乐部列表
 */
public class SelfDrivingFragment2 extends PagedListFragment {

    /**
     * This list uses its own clubItems and clubAdapter. The inherited items is the same list, so a
     * refresh clears it and the header and page 1 load again, even after the last page.
     */
    ArrayList<SelfDrivingClubItemVO> clubItems;

    /**
     * Adapter over clubItems. Scroll detection and the callbacks use it instead of the inherited
     * adapter field, which this class never assigns.
     */
    DrivingClubAdapter clubAdapter;

    /**
     * Latest header activity, set by OngoingActivityCallback. It stays null until a reply parses
     * to a non-null value.
     */
    OneTravelActivityVO oneTravelActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_self_childlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        refresh();
        return view;
    }

    @Override
    protected void initView() {
        recyclerView = (SelfRecyclerView) view.findViewById(R.id.rv_self);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_nodata);
        retryText = (TextView) view.findViewById(R.id.tv_refresh);
    }

    @Override
    protected void initData() {
        clubItems = new ArrayList<>();
        // Pointing items at clubItems lets the base class's refresh and setSpCode clear this list.
        items = clubItems;
        clubAdapter = new DrivingClubAdapter(getContext(), clubItems);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(clubAdapter);
    }

    @Override
    protected void initClick() {
        recyclerView.addOnScrollListener(new SelfDrivingScrollListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadHeader() {
        if (isAdded()) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                retryText.setText(R.string.common_reload);
                // With no network the retry text reloads both header and page. During refresh,
                // loadPage's own no-network branch then replaces this listener with an equivalent
                // one.
                retryText.setOnClickListener(new SelfDrivingRetryClickListener(this));
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
                return;
            }
            // The header request never sets loading, so the loadPage call that follows it in
            // refresh still goes through.
            if (!loading) {
                // After refresh the list is empty, so the header is requested. Once the marker
                // reports no more pages, it is skipped.
                if (clubItems.isEmpty() || clubItems.get(clubItems.size() - 1).isLoadingMore()) {
                    retryText.setText(R.string.common_loading);
                    retryText.setOnClickListener(null);
                    // Only the common request parameters are sent here, with no paging values.
                    RequestParams requestParams = new RequestParams(getContext());
                    ((PostFormBuilder) OkHttpUtils.post().tag(this))
                            .params(requestParams.getParams()).
                            url(BaseURL.BASE_URL + "getOnGoingTravelActivityForApp.do")
                            .build().execute(new OngoingActivityCallback(this));
                }
            }
        }
    }

    @Override
    protected void loadPage() {
        if (isAdded()) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                retryText.setText(R.string.common_reload);
                retryText.setOnClickListener(new SelfDrivingReloadClickListener(this));
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
                return;
            }
            if (!loading) {
                // Requests only on an empty list, or when the marker says more pages remain.
                if (clubItems.isEmpty() || clubItems.get(clubItems.size() - 1).isLoadingMore()) {
                    retryText.setText(R.string.common_loading);
                    retryText.setOnClickListener(null);
                    // Cleared by SelfDrivingClubCallback.onAfter. Until then, scroll-triggered
                    // calls return at the check above.
                    loading = true;
                    RequestParams requestParams = new RequestParams(getContext());
                    // page is 1 after refresh and is advanced by the callback after each reply.
                    // Unlike the other lists, no start-point code is sent.
                    requestParams.putInt("page", page);
                    requestParams.putInt("pageSize", pageSize);
                    ((PostFormBuilder) OkHttpUtils.post().tag(this))
                            .params(requestParams.getParams()).
                            url(BaseURL.BASE_URL + "getSelfDrivingClubForApp.do")
                            .build().execute(new SelfDrivingClubCallback(this));
                }
            }
        }
    }

}
