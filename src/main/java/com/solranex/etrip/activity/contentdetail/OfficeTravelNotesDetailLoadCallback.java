package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.OfficeTravelNotesDetailVO;

/**
 * Fills the header, share fields, comment count and collect icon from the loaded detail, then
 * loads related content.
 */
class OfficeTravelNotesDetailLoadCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesDetailLoadCallback(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // An empty response changes nothing and leaves firstLoad as it was.
        if (!TextUtils.isEmpty(result)) {
            activity.detailVO = JSON.parseObject(result, OfficeTravelNotesDetailVO.class);
            activity.adapter.setHeaderData(activity.detailVO);
            activity.title = activity.detailVO.getTnTitle();
            activity.summary = activity.detailVO.getTnSummary();
            // The cover is the first comma-separated entry, so "a.jpg,b.jpg" gives "a.jpg"; a
            // single entry is used whole; null or empty leaves coverImage unchanged.
            if (activity.detailVO.getTnImgs() != null && activity.detailVO.getTnImgs().length() > 0) {
                if (activity.detailVO.getTnImgs().contains(",")) {
                    activity.coverImage = activity.detailVO.getTnImgs().split(",")[0];
                } else {
                    activity.coverImage = activity.detailVO.getTnImgs();
                }
            }
            // The shown count is the sum of both counters, so 3 praises plus 5 comments shows 8.
            activity.commentCountView.setText("" + (activity.detailVO.getCommentPraiseNum() + activity.detailVO.getCommentNum()));
            // Only 1 counts as collected; any other value shows the uncollected icon.
            if (activity.detailVO.getCurrentUserCollected() == 1) {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.loadRelated(activity.detailVO.getCode(), activity.detailVO.getTnDestinationCode());
            activity.refreshView();
            // Cleared only after a non-empty response has been shown.
            activity.firstLoad = false;
        }
    }

    @Override
    public void onFail(int code, String errorMessage) {
        ToastUtil.showShort(activity, errorMessage);
    }

    @Override
    public void onAfter(int result) {
        activity.refreshLayout.finishLoadMore(false);
    }
}
