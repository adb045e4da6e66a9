/*
 * Fills the travel-notes page from the detail reply: it stores the parsed detail, keeps the title,
 * summary and a cover image for sharing, shows the comment count, sets the collect icon from the
 * 1/0 flag, hands the detail to the adapter and starts loadTravelNotes with the note's code and
 * destination code. onAfter stops the load-more spinner and hides the loading indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.TravelNotesDetailVO;

class TravelNotesDetailLoadCallback extends JsonResultCallback {
	final TravelNotesDetailActivity activity;

	TravelNotesDetailLoadCallback(TravelNotesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		if (!TextUtils.isEmpty(content)) {
			activity.travelNotesDetail = JSON.parseObject(content, TravelNotesDetailVO.class);
			activity.shareTitle2 = activity.travelNotesDetail.getTnTitle();
			activity.shareDescription = activity.travelNotesDetail.getTnSummary();
			// With a null or empty image string, shareImageUrl keeps whatever value it had before.
			if (activity.travelNotesDetail.getTnImgs() != null
					&& activity.travelNotesDetail.getTnImgs().length() > 0) {
				String images = activity.travelNotesDetail.getTnImgs();
				// The first of the comma-separated images is used as cover
				if (images.contains(",")) {
					// For "a.jpg,b.jpg" the cover is "a.jpg"; a single entry without a comma is
					// used whole.
					activity.shareImageUrl = images.split(",")[0];
				} else {
					activity.shareImageUrl = images;
				}
			}
			activity.commentNumText.setText(activity.travelNotesDetail
					.getCommentPraiseNum()
					+ activity.travelNotesDetail.getCommentNum() + "");
			if (activity.travelNotesDetail.getCurrentUserCollected() == 1) {
				activity.collectIcon
						.setImageResource(R.drawable.detail_icon_collected);
			} else {
				activity.collectIcon
						.setImageResource(R.drawable.detail_icon_uncollect);
			}
			activity.commentsAdapter.setDetail(activity.travelNotesDetail);
			// The adapter receives the detail before this call and is notified after it.
			activity.loadTravelNotes(activity.travelNotesDetail.getCode(),
					activity.travelNotesDetail.getTnDestinationCode());
			activity.commentsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFail(int errorCode, String description) {
		ToastUtil.showShort(activity, description);
	}

	@Override
	public void onAfter(int tag) {
		activity.refreshLayout.setLoadingMore(false);
		ToastUtils.hideLoading();
	}
}
