/*
 * Handles the response to a comment reload for H5DetailActivity. The parsed comments replace the
 * activity's list, the adapter is handed the list again, the list is redrawn and page is reset to
 * 1. A failure only shows the server message and leaves the old list in place. onAfter stops the
 * pull-to-refresh spinner.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class H5DetailRefreshCommentsCallback extends JsonResultCallback {
    final H5DetailActivity activity;

    H5DetailRefreshCommentsCallback(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // An empty body leaves the list and page untouched.
        if (!TextUtils.isEmpty(result)) {
            activity.commentsResult = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> comments = activity.commentsResult.getComments();
            // An empty list clears the old one.
            activity.comments.clear();
            activity.comments.addAll(comments);
            activity.adapter.setListData(activity.comments);
            activity.refreshCommentList();
            // 1 is the base that H5DetailAppendCommentsCallback increments after each non-empty
            // page it appends.
            activity.page = 1;
        }
    }

    @Override
    public void onFail(int code, String errorMessage) {
        ToastUtil.showShort(activity, errorMessage);
    }

    @Override
    public void onAfter(int result) {
        activity.refreshLayout.setRefreshing(false);
        if (activity.comments.size() > 0) {
        }
    }
}
