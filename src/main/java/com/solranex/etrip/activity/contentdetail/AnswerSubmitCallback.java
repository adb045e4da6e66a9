/*
 * Handles the server reply after an answer or comment is posted from the drive-club detail screen.
 * On success it parses the JSON body, shows a score toast or a plain success toast, clears the
 * activity's comment box, hides the keyboard and reloads the first comment page. On failure it
 * shows the server message. The failure path and the completion path both dismiss the shared
 * loading dialog.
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

class AnswerSubmitCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    AnswerSubmitCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        // A null parse result, or a body without "addScore", gets the generic success toast. A
        // present score of zero or less shows no toast at all.
        if (jsonObject != null && jsonObject.containsKey("addScore")) {
            int addScore = jsonObject.getIntValue("addScore");

            if (addScore > 0) {
                ToastUtil.showShort(activity,
                        activity.getString(R.string.answer_add_score_tip, String.valueOf(addScore)));
            }

        } else {
            ToastUtil.showShort(activity, "提交成功");
        }

        // The box is cleared on every success, so the next post starts empty.
        activity.commentEdit.setText("");

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);

        // Page one is requested again, so the list shown after posting comes from a fresh first
        // page.
        activity.loadFirstPageComments();
    }

    @Override
    public void onFail(int code, String info) {
        ToastUtil.showShort(activity,info);
        ToastUtils.dismissLoading();
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
