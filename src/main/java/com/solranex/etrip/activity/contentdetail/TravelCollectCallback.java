/*
 * Applies the result of a collect or uncollect request on the travel detail screen. On success it
 * sets the detail's collection flag to "1" or "0" and swaps the icon to match. onAfter makes the
 * icon clickable again.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class TravelCollectCallback extends JsonResultCallback {
    final TravelDetailActivity activity;
    /**
     * True for a collect request; it is fixed when the callback is built, since the response body
     * is never read.
     */
    final boolean collect;

    TravelCollectCallback(TravelDetailActivity activity, boolean collect) {
        this.activity = activity;
        this.collect = collect;
    }

    @Override
    public void onSuccess(String result) {
        if (collect) {
            activity.tripDetail.setIsCollection("1");
            activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
        } else {
            activity.tripDetail.setIsCollection("0");
            activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
        }
    }

    /**
     * On failure the collection flag and the icon keep their previous state.
     */
    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.collectIcon.setClickable(true);
    }
}
