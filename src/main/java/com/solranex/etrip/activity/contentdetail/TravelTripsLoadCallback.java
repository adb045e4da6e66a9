/*
 * Parses a trips response into a TripsDetailVO and passes it to the travel activity's tripAdapter
 * through bindTrips.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.TripsDetailVO;

class TravelTripsLoadCallback extends JsonResultCallback {
    final TravelDetailActivity activity;

    TravelTripsLoadCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // An empty body binds nothing and leaves whatever the adapter already shows.
        if (!TextUtils.isEmpty(result)) {
            TripsDetailVO trips = JSON.parseObject(result, TripsDetailVO.class);
            activity.tripAdapter.bindTrips(trips);
        }
    }

    /**
     * Failures are ignored here, so the detail screen stays as it is and no toast appears.
     */
    @Override
    public void onFail(int code, String message) {

    }

    @Override
    public void onAfter(int code) {

    }
}
