/*
 * Handles the server reply to a submitted comment on CommentActivity. On success it may toast the
 * points earned, then closes the activity with RESULT_OK. On failure it toasts the server message,
 * closes the loading indicator and leaves the activity open.
 */
package com.solranex.etrip.activity.charge;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class CommentSubmitCallback extends JsonResultCallback {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        // A null parse result or a reply without "addScore" skips the toast but still finishes.
        // With addScore 5 the tip string is formatted with "5"; a value of 0 or less shows
        // nothing.
        if (jsonObject != null && jsonObject.containsKey("addScore")) {
            int addScore = jsonObject.getIntValue("addScore");
            if (addScore > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.station_comment_add_score_tip, String.valueOf(addScore)));
            }
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(int code, String result) {
        ToastUtil.showShort(activity, result);
        ToastUtils.dismiss();
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismiss();
    }
}
