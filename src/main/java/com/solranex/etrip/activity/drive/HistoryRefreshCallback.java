/*
 * Reloads the first page of the trip history list. A successful reply replaces travelItems,
 * recomputes the daily groups and resets the page counter; onAfter stops the refresh spinner and
 * hides the list when it is empty.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.NewHistoryVo;

/**
 * History list refresh http callback.
 */
class HistoryRefreshCallback extends JsonResultCallback {
    final HistoryListActivity activity;

    HistoryRefreshCallback(HistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the list instead of appending to it, regroups it, and resets currentPage to 1 so
     * load-more continues after the first page.
     */
    @Override
    public void onSuccess(String response) {
        NewHistoryVo newHistoryVo = JSON.parseObject(response, NewHistoryVo.class);
        activity.travelItems.clear();
        activity.travelItems.addAll(newHistoryVo.getTravels());
        activity.calculateDailyTotals(activity.travelItems, activity.type);
        activity.adapter.notifyDataSetChanged();
        activity.currentPage = 1;
    }

    /**
     * A failure only shows the message, so travelItems keeps its previous contents.
     */
    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.refreshLayout.setRefreshing(false);
        // With no items the RecyclerView is made INVISIBLE, which keeps its layout space;
        // otherwise it is shown.
        if (activity.travelItems.size() == 0) {
            activity.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
