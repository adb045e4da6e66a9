/*
 * Parses the first-page response into the activity's commentsList field and rebuilds its comments
 * list in place. It then resets currentPage to 1, so later append callbacks count on from there.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

/**
 * Replaces the question comments with a freshly loaded first page. onAfter ends the refresh
 * indicator.
 */
class QuestionCommentsRefreshCallback extends JsonResultCallback {
    final QuestionDetailActivity activity;

    QuestionCommentsRefreshCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.commentsList = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> newComments = activity.commentsList.getComments();
            // An empty list clears the old one.
            activity.comments.clear();
            // The same list object is cleared, refilled and handed back to the adapter, so the
            // activity and the adapter share one list.
            activity.comments.addAll(newComments);
            activity.commentsAdapter.setComments(activity.comments);
            // As on append, a flag of 1 only enables the best setting; a flag of 0 does not
            // disable it here.
            if (activity.commentsList.getCanSetGood() == 1) {
                activity.commentsAdapter.enableBestSetting();
            }
            activity.commentsAdapter.notifyDataSetChanged();
            // Page 1 is now loaded; a later append that gets data moves this to 2.
            activity.currentPage = 1;
        }
    }

    @Override
    public void onFail(int code, String message) {
        // A failure keeps the old comments and page counter and only shows the failure message.
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.refreshLayout.setRefreshing(false);
        if (activity.comments.size() > 0) {
        }
    }
}
