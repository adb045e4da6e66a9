package com.solranex.etrip.activity.drive;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.NewHistoryVo;
import com.solranex.etrip.vo.TravelItem;

import java.util.List;

/**
 * History list load more http callback.
 */
class HistoryLoadMoreCallback extends JsonResultCallback {
    final HistoryListActivity activity;

    HistoryLoadMoreCallback(HistoryListActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty page shows a no-more toast and leaves currentPage unchanged. Otherwise the trips are
     * appended and currentPage grows by one.
     */
    @Override
    public void onSuccess(String response) {
        NewHistoryVo newHistoryVo = JSON.parseObject(response, NewHistoryVo.class);
        if (newHistoryVo.getTravels().isEmpty()) {
            ToastUtil.showShort(activity, R.string.common_have_not_more);
        } else {
            List<TravelItem> newTravels = newHistoryVo.getTravels();
            activity.travelItems.addAll(newTravels);
            // calculateDailyTotals gets the whole travelItems list, so earlier pages are regrouped together with
            // the new ones.
            activity.calculateDailyTotals(activity.travelItems, activity.type);
            activity.adapter.notifyDataSetChanged();
            activity.currentPage++;
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    /**
     * Ends the load-more state after both success and failure.
     */
    @Override
    public void onAfter(int code) {
        activity.refreshLayout.setLoadingMore(false);
    }
}
