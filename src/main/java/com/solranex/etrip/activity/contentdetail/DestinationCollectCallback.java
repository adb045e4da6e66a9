/*
 * Applies the reply to a collect or uncollect request for a destination. On success it stores the
 * new state (1 or 0) in the activity's destinationDetail and swaps the collect icon and the
 * comments header's want-to-go icon to match. A failure shows the server's message as a short
 * toast. In onAfter, collectIv is made clickable again.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class DestinationCollectCallback extends JsonResultCallback {

    final DestinationDetailActivity activity;
    /**
     * The state the request asked for: true marks the destination collected, false clears it.
     */
    final boolean collected;

    DestinationCollectCallback(DestinationDetailActivity activity, boolean collected) {
        this.activity = activity;
        this.collected = collected;
    }

    @Override
    public void onSuccess(String jsonStr) {
        if (collected) {
            activity.destinationDetail.setCurrentUserCollected(1);
            activity.collectIv.setImageResource(R.drawable.detail_icon_collected);
            activity.commentsAdapter.headerHolder.wantToGoIcon.setImageResource(R.drawable.want_to_go_full);
        } else {
            activity.destinationDetail.setCurrentUserCollected(0);
            activity.collectIv.setImageResource(R.drawable.detail_icon_uncollect);
            activity.commentsAdapter.headerHolder.wantToGoIcon.setImageResource(R.drawable.want_to_go_empty);
        }
    }

    @Override
    public void onFail(int errId, String errMsg) {
        ToastUtil.showShort(activity,errMsg);
    }

    @Override
    public void onAfter(int id) {
        activity.collectIv.setClickable(true);
    }

}
