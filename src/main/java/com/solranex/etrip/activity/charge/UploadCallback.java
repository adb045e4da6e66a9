package com.solranex.etrip.activity.charge;

import com.solranex.etrip.http.JsonResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads "filePath" from the upload response, stores it on the activity, then passes it to
 * onImageUploaded. A missing key or invalid JSON only prints a stack trace, so onImageUploaded is
 * skipped.
 */
class UploadCallback extends JsonResultCallback {
    final CommentActivity activity;

    UploadCallback(CommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject result = new JSONObject(json);
            activity.uploadedFilePath = result.getString("filePath");
            activity.onImageUploaded(activity.uploadedFilePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int code, String result) {
    }

    @Override
    public void onAfter(int code) {
    }
}
