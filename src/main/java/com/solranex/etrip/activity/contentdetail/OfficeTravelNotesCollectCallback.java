/*
 * Applies the result of a collect or uncollect request. The collected flag given at construction,
 * not the response body, decides whether the note detail is set to 1 or 0 and which collect icon
 * is shown. A failure shows the server message and changes neither. onAfter makes the collect icon
 * clickable again.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class OfficeTravelNotesCollectCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;
    final boolean collected;

    OfficeTravelNotesCollectCallback(OfficeTravelNotesDetailActivity activity, boolean collected) {
        this.activity = activity;
        this.collected = collected;
    }

    @Override
    public void onSuccess(String result) {
        // collected is the state that was requested, so a success just records it locally.
        if (collected) {
            activity.travelNoteDetail.setCurrentUserCollected(1);
            activity.collectIv.setImageResource(R.drawable.detail_icon_collected);
        } else {
            activity.travelNoteDetail.setCurrentUserCollected(0);
            activity.collectIv.setImageResource(R.drawable.detail_icon_uncollect);
        }
    }

    @Override
    public void onFail(int code, String errorMessage) {
        ToastUtil.showShort(activity, errorMessage);
    }

    @Override
    public void onAfter(int result) {
        activity.collectIv.setClickable(true);
    }
}
