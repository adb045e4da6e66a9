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
     * An empty page shows a no-more toast and leaves pageIndex unchanged. Otherwise the trips are
     * appended and pageIndex grows by one.
     */
    @Override
    public void onSuccess(String response) {
        NewHistoryVo newHistoryVo = JSON.parseObject(response, NewHistoryVo.class);
        if (newHistoryVo.getTravels().isEmpty()) {
            ToastUtil.showShort(activity, R.string.common_have_not_more);
        } else {
            List<TravelItem> newTravels = newHistoryVo.getTravels();
            activity.travelList.addAll(newTravels);
            // groupTravels gets the whole travelList, so earlier pages are regrouped together with
            // the new ones.
            activity.groupTravels(activity.travelList, activity.groupedData);
            activity.adapter.notifyDataSetChanged();
            activity.pageIndex++;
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
