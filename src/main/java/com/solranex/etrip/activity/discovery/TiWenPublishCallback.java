/*
 * Completes the question publishing flow. It shows a plain or points success tip, returns result
 * code 1 with is_publish_success set, records one of two analytics events depending on fromToAsk,
 * and closes the screen. The loading indicator is hidden in onAfter and again on failure, where
 * the screen stays open with the server's message.
 */
package com.solranex.etrip.activity.discovery;

import android.content.Intent;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class TiWenPublishCallback extends JsonResultCallback {

    final TiWenActivity activity;

    TiWenPublishCallback(TiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(json);
        // No body, no addScore field, or a score of zero or less gives the plain tip. For example,
        // addScore 2 shows the points tip formatted with "2".
        if (jsonObject == null || !jsonObject.containsKey("addScore")) {
            ToastUtil.showShort(activity, activity.getString(R.string.tiwen_success_tip));
        } else {
            int score = jsonObject.getIntValue("addScore");
            if (score > 0) {
                ToastUtil.showShort(activity, activity.getString(R.string.tiwen_add_score_tip, String.valueOf(score)));
            } else {
                ToastUtil.showShort(activity, activity.getString(R.string.tiwen_success_tip));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("is_publish_success", true);
        // setResult has to run before finish for the caller that started this screen for a result
        // to receive code 1.
        activity.setResult(1, intent);
        // fromToAsk only chooses which event name is recorded; the rest of the success path is the
        // same.
        if (activity.fromToAsk) {
            StatisticsUtils.trackEvent(activity, "faxian4");
        } else {
            StatisticsUtils.trackEvent(activity, "faxian13");
        }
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
