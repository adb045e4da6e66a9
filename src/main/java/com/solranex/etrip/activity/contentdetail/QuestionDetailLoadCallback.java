/*
 * Fills the question screen from a question detail response. It shows the combined comment count,
 * stores the title as share text and passes the question to commentsAdapter. onAfter stops the
 * refresh spinner and dismisses the progress indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.QuestionDetailVO;

class QuestionDetailLoadCallback extends JsonResultCallback {
    final QuestionDetailActivity activity;
    QuestionDetailLoadCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            activity.questionDetail = JSON.parseObject(result, QuestionDetailVO.class);
            // The shown count is comments plus comment praises, so 7 and 5 show "12";
            // concatenating the empty string turns the sum into text.
            activity.commentNumText.setText((activity.questionDetail.getCommentNum() + activity.questionDetail.getCommentPraiseNum()) + "");
            activity.shareContent = activity.questionDetail.getTitle();
            activity.commentsAdapter.setQuestion(activity.questionDetail);
            activity.commentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int code) {
        activity.refreshLayout.setRefreshing(false);
        ToastUtils.dismissProgress();
    }
}
