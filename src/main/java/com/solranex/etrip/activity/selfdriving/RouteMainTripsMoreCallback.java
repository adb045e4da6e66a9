/*
 * Handles a next-page trips reply by appending the rows to the activity's trips list. page rises
 * by one only when rows arrive, so it counts the pages actually shown.
 */
package com.solranex.etrip.activity.selfdriving;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TripsListVO;

class RouteMainTripsMoreCallback extends JsonResultCallback {

    final RouteMainActivity activity;

    RouteMainTripsMoreCallback(RouteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        TripsListVO tripsListVO = JSON.parseObject(result, TripsListVO.class);
        // An empty reply means there is nothing more to load. The user is told so, and page stays
        // where it was. For example, with page at 3, an empty reply leaves it at 3, while ten new
        // rows would make it 4.
        if (tripsListVO.getTripsList().isEmpty()) {
            ToastUtil.showShort(activity, R.string.common_have_not_more);
        } else {
            activity.trips.addAll(tripsListVO.getTripsList());
            activity.adapter.notifyDataSetChanged();
            activity.page++;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // Ends the load-more state whatever the reply contained.
        activity.refreshLayout.setLoadingMore(false);
    }
}
