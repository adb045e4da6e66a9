/*
 * Parses the trips reply and passes its trip list to the comment adapter when the body is not
 * empty. Failure and onAfter do nothing.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.TripsDetailVO;

class TripsCallback extends JsonResultCallback {

    final DestinationDetailActivity activity;

    TripsCallback(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonStr) {
        // An empty body is skipped before parsing, and the adapter keeps its current trips.
        if(!TextUtils.isEmpty(jsonStr)) {
            TripsDetailVO tripsDetailVO = JSON.parseObject(jsonStr, TripsDetailVO.class);
            activity.commentsAdapter.bindTrips(tripsDetailVO.getTripsList());
        }
    }

    @Override
    public void onFail(int errId, String errMsg) {

    }

    @Override
    public void onAfter(int id) {
    }

}
