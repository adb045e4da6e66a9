/*
 * Replaces the destination screen's comments with the server's first page. On a non-empty body,
 * onSuccess parses a CommentsListVO, clears and refills commentItems, passes the list to the
 * adapter, redraws it and sets page back to 1. onFail toasts the error text, and onAfter stops the
 * pull-to-refresh spinner in every case.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class RefreshCommentsCallback extends JsonResultCallback {
    final DestinationDetailActivity activity;

    RefreshCommentsCallback(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // An empty body leaves the current list, adapter and page untouched.
        if (!TextUtils.isEmpty(response)) {
            activity.commentsResponse = JSON.parseObject(response, CommentsListVO.class);

            ArrayList<CommentsItemVO> commentItems = activity.commentsResponse.getComments();

            // An empty list clears the old one.
            activity.commentItems.clear();
            activity.commentItems.addAll(commentItems);
            // The adapter receives the activity's own list field, which the load-more path appends
            // to.
            activity.commentsAdapter.setComments(activity.commentItems);
            activity.refreshCommentList();
            // After a refresh page is 1, and LoadMoreCommentsCallback raises it by one for each
            // non-empty extra page.
            activity.page = 1;
        }
    }

    @Override
    public void onFail(int code, String info) {
        ToastUtil.showShort(activity, info);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setRefreshing(false);

        if (activity.commentItems.size() > 0) {
        }
    }
}
