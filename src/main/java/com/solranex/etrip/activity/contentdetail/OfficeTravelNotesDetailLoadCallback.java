/*
 * Applies the travel-note detail response to OfficeTravelNotesDetailActivity. The parsed detail
 * becomes the adapter header and the source of the share title, summary and cover image. The
 * comment counter and collect icon are then set from it, related notes are requested with its code
 * and destination code, and the list is redrawn. A failure only shows the server message, and
 * onAfter stops the load-more indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.OfficeTravelNotesDetailVO;

class OfficeTravelNotesDetailLoadCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesDetailLoadCallback(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // An empty response changes nothing and leaves isFullRefresh as it was.
        if (!TextUtils.isEmpty(result)) {
            // The parsed detail is kept on the activity, where OfficeTravelNotesCollectCallback
            // later updates its collected flag.
            activity.travelNoteDetail = JSON.parseObject(result, OfficeTravelNotesDetailVO.class);
            activity.adapter.setHeaderData(activity.travelNoteDetail);
            activity.shareTitle = activity.travelNoteDetail.getTnTitle();
            activity.shareDescription = activity.travelNoteDetail.getTnSummary();
            // The cover is the first comma-separated entry, so "a.jpg,b.jpg" gives "a.jpg"; a
            // single entry is used whole; null or empty leaves shareImageUrl unchanged.
            if (activity.travelNoteDetail.getTnImgs() != null && activity.travelNoteDetail.getTnImgs().length() > 0) {
                if (activity.travelNoteDetail.getTnImgs().contains(",")) {
                    activity.shareImageUrl = activity.travelNoteDetail.getTnImgs().split(",")[0];
                } else {
                    activity.shareImageUrl = activity.travelNoteDetail.getTnImgs();
                }
            }
            // The counter shows comment-praise and comment counts added together, e.g. 3 and 12
            // give "15". The empty-string prefix turns the int sum into text.
            activity.commentNumText.setText("" + (activity.travelNoteDetail.getCommentPraiseNum() + activity.travelNoteDetail.getCommentNum()));
            // Only 1 selects the collected icon and any other value the uncollected one, matching
            // the 1 and 0 that OfficeTravelNotesCollectCallback writes.
            if (activity.travelNoteDetail.getCurrentUserCollected() == 1) {
                activity.collectIv.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIv.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.loadTravelNotes(activity.travelNoteDetail.getCode(), activity.travelNoteDetail.getTnDestinationCode());
            activity.refreshList();
            activity.isFullRefresh = false;
        }
    }

    @Override
    public void onFail(int code, String errorMessage) {
        ToastUtil.showShort(activity, errorMessage);
    }

    @Override
    public void onAfter(int result) {
        activity.swipeLayout.setLoadingMore(false);
    }
}
