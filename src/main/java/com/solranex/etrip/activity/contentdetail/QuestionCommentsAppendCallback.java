/*
 * Handles the response for a further page of question comments. It appends the new items to the
 * activity's comments list, refreshes commentsAdapter and advances currentPage. onAfter then ends
 * the load-more indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.CommentsItemVO;
import com.solranex.etrip.vo.CommentsListVO;

import java.util.ArrayList;

class QuestionCommentsAppendCallback extends JsonResultCallback {
    final QuestionDetailActivity activity;

    QuestionCommentsAppendCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            // The parsed page replaces commentsList even when it holds no comments, so later reads
            // of getCanSetGood see the newest response.
            activity.commentsList = JSON.parseObject(result, CommentsListVO.class);
            ArrayList<CommentsItemVO> newComments = activity.commentsList.getComments();
            // An empty page adds nothing and leaves currentPage unchanged, so page 2 stays 2.
            if (!newComments.isEmpty()) {
                activity.comments.addAll(newComments);
                // A flag of 1 enables the adapter's best setting; other values leave the adapter
                // as it is and do not turn the setting off.
                if (activity.commentsList.getCanSetGood() == 1) {
                    activity.commentsAdapter.enableBestSetting();
                }
                activity.commentsAdapter.notifyDataSetChanged();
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
        activity.refreshLayout.setLoadingMore(false);
    }
}
