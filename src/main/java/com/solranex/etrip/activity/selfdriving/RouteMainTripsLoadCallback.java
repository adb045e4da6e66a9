/*
 * Handles the first-page trips reply. The parsed list replaces the activity's trips, the adapter
 * is refreshed, and page is reset to 1, so the next-page counting starts again from here.
 */
package com.solranex.etrip.activity.selfdriving;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TripsListVO;

class RouteMainTripsLoadCallback extends JsonResultCallback {

    final RouteMainActivity activity;

    RouteMainTripsLoadCallback(RouteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        TripsListVO tripsListVO = JSON.parseObject(result, TripsListVO.class);
        // Clearing before adding makes a refresh replace the old rows instead of duplicating them.
        activity.trips.clear();
        activity.trips.addAll(tripsListVO.getTripsList());
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code) {
        // Stops the spinner that RouteMainLoadingRunnable turned on.
        activity.refreshLayout.setRefreshing(false);
    }
}
