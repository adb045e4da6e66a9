/*
 * Shows travel notes for the current start-point code, requesting pages from getTravelNotes.do.
 * refresh, TravelNotesScrollListener and the retry text all call loadPage. Its guards allow one
 * request at a time and none after the trailing marker reports the last page. TravelNotesCallback
 * merges each reply into items, advances page and clears loading.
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
import com.solranex.etrip.adapter.TravelNotesAdapter2;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.custom.selfdrivingview.SelfRecyclerView;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelNotesItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;

/**
 * 游记列表
 */
public class TravelNotesFragment extends PagedListFragment<TravelNotesItem, TravelNotesAdapter2> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_self_childlist, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // viewCreated is set first because refresh loads only when it is true and the visibility
        // hint has cleared firstLoad. Otherwise this call just resets page and items.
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
        // The adapter holds this same list, so callbacks change items and then call
        // notifyDataSetChanged.
        items = new ArrayList<>();
        adapter = new TravelNotesAdapter2(getContext(), items);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initClick() {
        recyclerView.addOnScrollListener(new TravelNotesScrollListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadPage() {
        // Calls from scrolling or retry after detach do nothing, since getContext and getString
        // need an attached fragment.
        if (isAdded()) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                // showRetry installs a listener that calls loadPage again for the same page.
                showRetry(R.string.common_reload);
                ToastUtils.show(getContext(), getString(R.string.common_no_network));
                return;
            }
            if (!loading) {
                // Example: after a page of 6 the marker is false, so further scrolling sends
                // nothing until refresh empties the list.
                if (items.isEmpty() || items.get(items.size() - 1).isLoadingMore()) {
                    // With the default empty code nothing is requested, and setSpCode supplies the
                    // code.
                    if (spCode != null && !spCode.equals("")) {
                        retryText.setText(R.string.common_loading);
                        retryText.setOnClickListener(null);
                        // Set before the request so further scroll events return at the check
                        // above. It is cleared in TravelNotesCallback.onAfter.
                        loading = true;
                        RequestParams requestParams = new RequestParams(getContext());
                        requestParams.putString("spCode", spCode);
                        requestParams.putInt("page", page);
                        requestParams.putInt("pageSize", pageSize);
                        ((PostFormBuilder) OkHttpUtils.post().tag(this)).params(requestParams.getParams()).url(BaseURL.BASE_URL + "getTravelNotes.do").build().execute(new TravelNotesCallback(this));
                    }
                }
            }
        }
    }

}
