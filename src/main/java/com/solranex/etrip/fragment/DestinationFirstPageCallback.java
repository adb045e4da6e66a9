/*
 * Handles the response to the page-1 destination request from DestinationListFragment3.loadData,
 * writing straight into that fragment's package-visible fields. A non-empty list replaces the
 * fragment's items and resets its page counter. A null or empty list turns the shared empty-state
 * text into a no-data message.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DestinationListItem;
import com.solranex.etrip.vo.DestinationListVO;

import java.util.ArrayList;

import okhttp3.Call;

class DestinationFirstPageCallback extends JsonResultCallback {
    final DestinationListFragment3 fragment;

    DestinationFirstPageCallback(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        DestinationListVO destinationListVO = JSON.parseObject(result, DestinationListVO.class);
        ArrayList<DestinationListItem> destinations = destinationListVO.getDestinations();
        if (destinations == null || destinations.isEmpty()) {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.noDataText.setText(R.string.self_nodata);
            // Dropping the listener stops a tap on the no-data text from retrying; the offline
            // branch of loadData is what adds that listener.
            fragment.noDataText.setOnClickListener(null);
        } else {
            fragment.noDataLayout.setVisibility(View.GONE);
            // The list is changed in place because the adapter was built around this same
            // ArrayList in initData.
            fragment.destinations.clear();
            fragment.destinations.addAll(destinations);
            fragment.adapter.notifyDataSetChanged();
            // Resetting page to 1 makes the next loadMore ask for page 2.
            fragment.page = 1;
        }

    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onAfter(int id) {
        // The spinner is stopped in the final hook rather than in onSuccess or onFail, so one
        // place clears it.
        fragment.refreshLayout.setRefreshing(false);
    }
}
