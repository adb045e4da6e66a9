/*
 * Middle step of the answer flow: it reads the uploaded file path from the response, stores it as
 * answerCode and submits the answer with it. A body that is not JSON or lacks filePath shows a
 * data error toast and hides the loading indicator, which ends the flow.
 */
package com.solranex.etrip.activity.discovery;

import org.json.JSONException;
import org.json.JSONObject;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class AnswerUploadCallback extends JsonResultCallback {

    final AnswerActivity activity;

    AnswerUploadCallback(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws JSONException when filePath is absent, so that case also reaches
            // the catch block.
            activity.answerCode = object.getString("filePath");
            activity.submitAnswer(activity.questionCode, activity.answerCode);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showShort(activity, "服务器数据异常");
            ToastUtils.hideLoading();
        }
    }

    @Override
    public void onFail(int stateCode, String msg) {
        ToastUtil.showShort(activity, msg);
        ToastUtils.hideLoading();
    }

    @Override
    public void onAfter(int stateCode) {
    }
}
