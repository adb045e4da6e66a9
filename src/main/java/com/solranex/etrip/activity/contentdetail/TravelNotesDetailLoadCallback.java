package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelNotesDetailVO;

/**
 * Fills the travel-notes detail screen from the loaded JSON. Parsed values are written straight
 * into the activity's fields.
 */
class TravelNotesDetailLoadCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;

	TravelNotesDetailLoadCallback(TravelNotesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		// An empty body leaves every field and view unchanged.
		if (!TextUtils.isEmpty(content)) {
			activity.travelNotes = JSON.parseObject(content, TravelNotesDetailVO.class);
			activity.title = activity.travelNotes.getTnTitle();
			activity.summary = activity.travelNotes.getTnSummary();
			// When there are no images, coverImage keeps whatever value it already had.
			if (activity.travelNotes.getTnImgs() != null
					&& activity.travelNotes.getTnImgs().length() > 0) {
				String images = activity.travelNotes.getTnImgs();
				// The first of the comma-separated images is used as cover
				if (images.contains(",")) {
					// For "a.jpg,b.jpg" this yields "a.jpg". A string without a comma is used
					// whole.
					activity.coverImage = images.split(",")[0];
				} else {
					activity.coverImage = images;
				}
			}
			activity.commentCountView.setText(activity.travelNotes
					.getCommentPraiseNum()
					+ activity.travelNotes.getCommentNum() + "");
			// Only the value 1 shows the collected icon. Any other value shows the uncollected
			// icon.
			if (activity.travelNotes.getCurrentUserCollected() == 1) {
				activity.collectView
						.setImageResource(R.drawable.detail_icon_collected);
			} else {
				activity.collectView
						.setImageResource(R.drawable.detail_icon_uncollect);
			}
			// The adapter receives the detail before loadDestination is called and before the list
			// is redrawn.
			activity.adapter.setDetail(activity.travelNotes);
			activity.loadDestination(activity.travelNotes.getCode(),
					activity.travelNotes.getTnDestinationCode());
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		// Runs after both success and failure, so the loading flag and dialog are always cleared.
		activity.loadingHelper.setLoading(false);
		ToastUtils.hideLoading();
	}
}
