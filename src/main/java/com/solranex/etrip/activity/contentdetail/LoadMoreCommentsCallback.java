/*
 * Appends another page of destination comments to the activity's list. On success it parses the
 * body into a CommentsListVO stored on the activity. A non-empty result is added to commentItems,
 * the list is redrawn and page is incremented. onFail toasts the message, and onAfter stops the
 * load-more spinner on every outcome.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class LoadMoreCommentsCallback extends JsonResultCallback {
    final DestinationDetailActivity activity;

    LoadMoreCommentsCallback(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // An empty body skips parsing entirely, so commentsResponse keeps its earlier value.
        if (!TextUtils.isEmpty(response)) {
            activity.commentsResponse = JSON.parseObject(response, CommentsListVO.class);

            ArrayList<CommentsItemVO> comments = activity.commentsResponse.getComments();

            // An empty page adds nothing and leaves page unchanged.
            if (!comments.isEmpty()) {
                activity.commentItems.addAll(comments);
                activity.refreshCommentList();
                activity.page++;
            }
        }
    }

    @Override
    public void onFail(int code, String info) {
        ToastUtil.showShort(activity, info);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setLoadingMore(false);
    }
}
