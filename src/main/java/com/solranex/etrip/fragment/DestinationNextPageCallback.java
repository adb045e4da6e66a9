/*
 * Handles a later-page destination response from loadMore. It appends the returned items to the
 * fragment's list and counts the page as loaded only when it had items.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DestinationListItem;
import com.solranex.etrip.vo.DestinationListVO;

import java.util.ArrayList;

class DestinationNextPageCallback extends JsonResultCallback {
    final DestinationListFragment3 fragment;

    DestinationNextPageCallback(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        DestinationListVO destinationListVO = JSON.parseObject(result, DestinationListVO.class);
        ArrayList<DestinationListItem> destinations = destinationListVO.getDestinations();
        // An empty page means the end was reached. page is left unchanged, so a later pull asks
        // for the same page again.
        if (destinations.isEmpty()) {
            ToastUtil.showShort(fragment.getContext(), R.string.common_have_not_more);
        } else {
            fragment.destinations.addAll(destinations);
            fragment.adapter.notifyDataSetChanged();
            fragment.page += 1;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
    }

    @Override
    public void onAfter(int id) {
        // Stops the load-more spinner in the final hook, whatever the request's outcome.
        fragment.refreshLayout.setLoadingMore(false);
    }
}
