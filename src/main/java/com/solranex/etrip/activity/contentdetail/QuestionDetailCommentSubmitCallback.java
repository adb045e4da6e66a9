/*
 * Finishes a comment submission on QuestionDetailActivity. On success it reports any score earned,
 * clears commentEditText, hides the keyboard and reloads comments from the first page via
 * loadCommentsFirstPage. A failure shows the server message. The progress indicator is dismissed
 * in both onFail and onAfter.
 */
package com.solranex.etrip.activity.contentdetail;

import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class QuestionDetailCommentSubmitCallback extends JsonResultCallback {
    final QuestionDetailActivity activity;

    QuestionDetailCommentSubmitCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // With an addScore key, a toast appears only for values above zero, e.g. 5 is formatted as
        // "5" into answer_add_score_tip and 0 shows nothing. A missing key, or a body that parses
        // to null, gets the fixed success toast.
        if (jsonObject != null && jsonObject.containsKey("addScore")) {
            int addScore = jsonObject.getIntValue("addScore");
            if (addScore > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.answer_add_score_tip, String.valueOf(addScore)));
            }
        } else {
            ToastUtil.showShort(activity, "提交成功");
        }
        activity.commentEditText.setText("");
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(activity.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.commentEditText.getWindowToken(), 0);

        // 刷新评论列表
        activity.loadCommentsFirstPage();

    }

    @Override
    public void onFail(int code, String errorMessage) {
        ToastUtil.showShort(activity, errorMessage);
        ToastUtils.dismissProgress();
    }

    @Override
    public void onAfter(int result) {
        ToastUtils.dismissProgress();
    }
}
