package com.solranex.etrip.activity.discovery;

import org.json.JSONException;
import org.json.JSONObject;

import com.solranex.etrip.http.JsonResultCallback;

/**
 * After the image upload, reads the server file path and submits the answer with it.
 */
class AnswerUploadCallback extends JsonResultCallback {

    final AnswerActivity activity;

    AnswerUploadCallback(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws when filePath is absent, and the answer is then not submitted.
            activity.filePath = object.getString("filePath");
            activity.submitAnswer(activity.questionCode, activity.filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int stateCode, String msg) {
    }

    @Override
    public void onAfter(int stateCode) {
    }
}
