/*
 * Handles the reply after an answer is submitted from H5DetailActivity. It shows either the score
 * earned or a plain success toast, clears the input and hides the keyboard, then reloads the
 * comments. The progress dialog is dismissed in onFail and again in onAfter.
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

class H5DetailAnswerCallback extends JsonResultCallback {
    final H5DetailActivity activity;

    H5DetailAnswerCallback(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //提交成功
        JSONObject jo = JSON.parseObject(json);
        // If addScore is present but is 0 or less, no toast appears at all. A missing key, or a
        // body that parses to null, gives the generic success toast.
        if (null != jo && jo.containsKey("addScore")) {
            int sc = jo.getIntValue("addScore");
            if (sc > 0) {
                // The score fills the placeholder in answer_add_score_tip; for example, an
                // addScore of 5 is passed as "5".
                ToastUtil.showShort(activity, activity.getString(R.string.answer_add_score_tip, String.valueOf(sc)));
            }
        } else {
            ToastUtil.showShort(activity, "提交成功");
        }
        activity.commentEdit.setText("");
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);
        //刷新评论列表
        activity.reloadComments();
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
        ToastUtils.dismissProgress();
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissProgress();
    }
}
