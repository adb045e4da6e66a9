/*
 * Applies the result of a collect or uncollect request to DriveClubDetailActivity. The flag passed
 * in at construction says which of the two requests was sent. On success the detail's collection
 * flag and the icon are switched to match, and on failure the error is toasted.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class DriveClubCollectCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;
    /**
     * true when the request was a collect and false for an uncollect; it picks which state is
     * stored on success.
     */
    final boolean collected;

    DriveClubCollectCallback(DriveClubDetailActivity activity, boolean collected) {
        this.activity = activity;
        this.collected = collected;
    }

    @Override
    public void onSuccess(String json) {
        if (collected) {
            // The values "1" and "0" are the same ones DriveClubDetailCallback tests with
            // getIsCollection when it picks the icon.
            activity.clubDetail.setIsCollection("1");
            activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
        } else {
            activity.clubDetail.setIsCollection("0");
            activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
        }
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        // The icon is made clickable again here, because neither onSuccess nor onFail does it.
        activity.collectIcon.setClickable(true);
    }
}
