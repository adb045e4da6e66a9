/*
 * Applies one page of trips results to TripsListFragment through its items list, retryText and
 * emptyView. It uses a trailing blank item to mark whether more pages exist: the first page
 * rebuilds the list around it, and later pages are inserted before it. A page shorter than
 * pageSize clears that item's loading-more flag, and onAfter resets only the loading flag.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TripsListItem;
import com.solranex.etrip.vo.TripsListVO;

import java.util.ArrayList;

class TripsListCallback extends JsonResultCallback {
    final TripsListFragment listFragment;

    TripsListCallback(TripsListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onSuccess(String s) {
        ArrayList<TripsListItem> tripsList = JSON.parseObject(s, TripsListVO.class).getTripsList();
        if (listFragment.page == 1) {
            listFragment.items.clear();
            // Page 1 with no trips shows the empty view with the no-data text and adds no blank
            // item.
            if (tripsList.isEmpty()) {
                listFragment.retryText.setText(R.string.self_nodata);
                listFragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                listFragment.emptyView.setVisibility(View.GONE);
                listFragment.items.addAll(tripsList);
                TripsListItem item = new TripsListItem();
                // With pageSize 10 and 6 trips, the list gets 6 rows plus the blank item with its
                // flag cleared.
                if (tripsList.size() < listFragment.pageSize) {
                    item.setLoadingMore(false);
                }
                listFragment.items.add(item);
                listFragment.page++;
            }
        } else {
            // size - 1 is the blank item's index, so new trips land just before it and it stays
            // last.
            listFragment.items.addAll(listFragment.items.size() - 1, tripsList);
            if (tripsList.size() < listFragment.pageSize) {
                listFragment.items.get(listFragment.items.size() - 1).setLoadingMore(false);
            }
            listFragment.page++;
        }
        listFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(int errCode, String msg) {
        ToastUtil.showShort(listFragment.getContext(), msg);
        listFragment.showRetry(R.string.common_retry);
    }

    @Override
    public void onAfter(int i) {
        listFragment.loading = false;
    }
}
