package com.solranex.etrip.activity.charge;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads "filePath" from the upload response, stores it on the activity, then passes it to
 * submitComment. A missing key or invalid JSON prints a stack trace and closes the loading
 * indicator, so submitComment is skipped.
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
            activity.uploadPath = result.getString("filePath");
            activity.submitComment(activity.uploadPath);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.dismiss();
        }
    }

    @Override
    public void onFail(int code, String result) {
        ToastUtil.showShort(activity, result);
        ToastUtils.dismiss();
    }

    @Override
    public void onAfter(int code) {
    }
}
