/*
 * Handles the response to a next-page comment request for OfficeTravelNotesDetailActivity. A
 * non-empty page is added to the end of the activity's comments, the list is redrawn and pageNo
 * advances by one. A failure shows the server message, and onAfter stops the load-more indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class OfficeTravelNotesAppendCommentsCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesAppendCommentsCallback(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            // commentsList is overwritten with each page's parsed result.
            activity.commentsList = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> comments = activity.commentsList.getComments();
            // An empty page keeps pageNo as it was, so the next load-more requests that same page
            // again.
            if (!comments.isEmpty()) {
                activity.comments.addAll(comments);
                activity.refreshList();
                activity.pageNo++;
            }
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
