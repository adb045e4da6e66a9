/*
 * Ends the answer flow after the server accepts an answer: it shows any points earned, opens the
 * question's detail screen and closes the answer screen. The points come from an optional addScore
 * field. The loading indicator is hidden in onAfter and also on failure, where the answer screen
 * stays open with the server's message.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.contentdetail.QuestionDetailActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AnswerSubmitCallback extends JsonResultCallback {

    final AnswerActivity activity;
    final String questionCode;

    AnswerSubmitCallback(AnswerActivity activity, String questionCode) {
        this.activity = activity;
        this.questionCode = questionCode;
    }

    @Override
    public void onSuccess(String json) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(json);
        // A missing body, a missing addScore field or a score of zero or less shows no toast. For
        // example, addScore 5 shows the tip formatted with "5".
        if (jsonObject != null && jsonObject.containsKey("addScore")) {
            int score = jsonObject.getIntValue("addScore");
            if (score > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.answer_add_score_tip, String.valueOf(score)));
            }
        }

        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing QuestionDetailActivity forward and closes the
        // activities above it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("questioncode", questionCode);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFail(int stateCode, String message) {
        ToastUtil.showShort(activity, message);
        ToastUtils.hideLoading();
    }

    @Override
    public void onAfter(int stateCode) {
        ToastUtils.hideLoading();
    }
}
