/*
 * Finishes a favorite toggle request. On success it flips the destination's collected flag between
 * 1 and 0, swaps the header's want-to-go icon to match, and tells the hosting
 * DestinationDetailActivity to update its own collect icon. On failure it shows the server
 * message. The tapped view is made clickable again in onAfter.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class FavoriteToggleCallback extends JsonResultCallback {
    final DestinationDetailAdapter owner;
    final View view;

    FavoriteToggleCallback(DestinationDetailAdapter owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public void onAfter(int code) {
        this.view.setClickable(true);
    }

    public void onFail(int code, String message) {
        ToastUtil.showShort(this.owner.context, message);
    }

    public void onSuccess(String response) {
        // Any value other than 1 counts as not collected, so it becomes 1 and gets the full icon.
        if (this.owner.detail.getCurrentUserCollected() == 1) {
            this.owner.detail.setCurrentUserCollected(0);
            this.owner.headerHolder.wantToGoIcon.setImageResource(R.drawable.want_to_go_empty);
            ((DestinationDetailActivity) this.owner.context).updateCollectIcon(false);
        } else {
            this.owner.detail.setCurrentUserCollected(1);
            this.owner.headerHolder.wantToGoIcon.setImageResource(R.drawable.want_to_go_full);
            ((DestinationDetailActivity) this.owner.context).updateCollectIcon(true);
        }
    }
}
