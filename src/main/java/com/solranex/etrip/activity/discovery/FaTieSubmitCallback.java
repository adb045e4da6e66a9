/*
 * Completes the post flow after the server accepts a new post. It shows either a plain success tip
 * or a points tip, records an analytics event, returns result code 2 with is_publish_success set
 * and closes the screen. The loading indicator is hidden in onAfter and also on failure, where the
 * screen stays open and shows the server's message.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class FaTieSubmitCallback extends JsonResultCallback {

    final FaTieActivity activity;

    FaTieSubmitCallback(FaTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(json);
        // A missing body, a missing addScore field or a score of zero or less all show the plain
        // success tip. For example, addScore 3 shows the points tip formatted with "3".
        if (jsonObject == null || !jsonObject.containsKey("addScore")) {
            ToastUtil.showShort(activity, activity.getString(R.string.fatie_success_tip));
        } else {
            int score = jsonObject.getIntValue("addScore");
            if (score > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.fatie_add_score_tip, String.valueOf(score)));
            } else {
                ToastUtil.showShort(activity, activity.getString(R.string.fatie_success_tip));
            }
        }
        StatisticsUtils.trackEvent(activity, "faxian11");
        Intent intent = new Intent();
        intent.putExtra("is_publish_success", true);
        activity.setResult(2, intent);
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
