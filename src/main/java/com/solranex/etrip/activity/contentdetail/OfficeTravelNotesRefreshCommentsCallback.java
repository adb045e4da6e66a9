/*
 * Handles a comment reload for OfficeTravelNotesDetailActivity. The parsed comments replace the
 * activity's list, the adapter is handed the list again, the list is redrawn and pageNo goes back
 * to 1. A failure does the same reset with an empty list and then shows the server message.
 * onAfter stops the pull-to-refresh spinner.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class OfficeTravelNotesRefreshCommentsCallback extends JsonResultCallback {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesRefreshCommentsCallback(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // An empty body leaves the list and pageNo untouched.
        if (!TextUtils.isEmpty(result)) {
            activity.commentsList = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> comments = activity.commentsList.getComments();
            // An empty list clears the old one.
            activity.comments.clear();
            activity.comments.addAll(comments);
            activity.adapter.setListData(activity.comments);
            activity.refreshList();
            // 1 is the base that OfficeTravelNotesAppendCommentsCallback increments after each
            // non-empty page it adds, so the next load-more continues from the first page.
            activity.pageNo = 1;
        }
    }

    @Override
    public void onFail(int code, String errorMessage) {
        // Like an empty successful page, a failure clears the list, so no earlier comments remain
        // on screen.
        activity.comments.clear();
        activity.adapter.setListData(activity.comments);
        activity.refreshList();
        activity.pageNo = 1;
        ToastUtil.showShort(activity, errorMessage);
    }

    @Override
    public void onAfter(int result) {
        activity.swipeLayout.setRefreshing(false);
        if (activity.comments.size() > 0) {
        }
    }
}
