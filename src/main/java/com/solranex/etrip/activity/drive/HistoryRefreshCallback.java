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
     * Replaces the list instead of appending to it, regroups it, and resets pageIndex to 1 so
     * load-more continues after the first page.
     */
    @Override
    public void onSuccess(String response) {
        NewHistoryVo newHistoryVo = JSON.parseObject(response, NewHistoryVo.class);
        activity.travelList.clear();
        activity.travelList.addAll(newHistoryVo.getTravels());
        activity.groupTravels(activity.travelList, activity.groupedData);
        activity.adapter.notifyDataSetChanged();
        activity.pageIndex = 1;
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    /**
     * Stops the refresh spinner. It also hides the list container whenever no trips are held,
     * whether the request succeeded or failed.
     */
    @Override
    public void onAfter(int code) {
        activity.refreshLayout.setRefreshing(false);
        if (activity.travelList.size() == 0) {
            activity.listContainer.setVisibility(View.INVISIBLE);
        } else {
            activity.listContainer.setVisibility(View.VISIBLE);
        }
    }
}
