/*
 * Applies a finished collect or uncollect request to a travel note: success stores the flag as 1
 * or 0 on the detail and swaps the icon, failure toasts the description, and onAfter makes the
 * icon clickable again.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class TravelNotesCollectCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;
	/**
	 * True for a collect request; onSuccess turns it into 1 or 0 without reading the reply.
	 */
	final boolean collected;

	TravelNotesCollectCallback(TravelNotesDetailActivity activity,
			boolean collected) {
		this.activity = activity;
		this.collected = collected;
	}

	@Override
	public void onSuccess(String content) {
		if (collected) {
			activity.travelNotesDetail.setCurrentUserCollected(1);
			activity.collectIcon
					.setImageResource(R.drawable.detail_icon_collected);
		} else {
			activity.travelNotesDetail.setCurrentUserCollected(0);
			activity.collectIcon
					.setImageResource(R.drawable.detail_icon_uncollect);
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		activity.collectIcon.setClickable(true);
	}
}
