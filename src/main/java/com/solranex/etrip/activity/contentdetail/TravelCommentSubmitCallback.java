/*
 * Handles the response to posting a comment on the travel detail screen. It shows a score or
 * confirmation toast, clears the comment field, hides the soft keyboard and reloads the comments
 * so the new comment shows.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class TravelCommentSubmitCallback extends JsonResultCallback {
    final TravelDetailActivity activity;

    TravelCommentSubmitCallback(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // A positive addScore fills the tip toast, so 3 shows the tip with "3", while 0 or less
        // shows nothing. If the key is missing, or parsing yields null, the fixed confirmation
        // toast is shown instead.
        if (jsonObject != null && jsonObject.containsKey("addScore")) {
            int score = jsonObject.getIntValue("addScore");
            if (score > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.answer_add_score_tip, String.valueOf(score)));
            }
        } else {
            ToastUtil.showShort(activity, "提交成功");
        }
        // The field is emptied first; the keyboard is then hidden through the same field's window
        // token.
        activity.commentEdit.setText("");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);
        activity.loadComments();
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
        // The progress indicator is dismissed here and again in onAfter.
        ToastUtils.dismissProgress();
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismissProgress();
    }
}
