/*
 * Appends a further page of travel comments to the activity's commentsList, refreshes tripAdapter
 * and advances currentPage. onAfter ends the swipe layout's load-more indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class TravelCommentsAppendCallback extends JsonResultCallback {
    final TravelDetailActivity activity;

    TravelCommentsAppendCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            // Here comments holds the parsed response object, while commentsList holds the
            // displayed items.
            activity.comments = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> newComments = activity.comments.getComments();
            // An empty page adds nothing and leaves currentPage unchanged, so page 3 stays 3.
            if (!newComments.isEmpty()) {
                activity.commentsList.addAll(newComments);
                activity.tripAdapter.notifyDataSetChanged();
                activity.currentPage++;
            }
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.swipeLayout.setLoadingMore(false);
    }
}
