/*
 * Middle step of the post flow: it stores the uploaded file path from the response in imageList
 * and publishes the post with it. A failed upload shows the server's message and hides the loading
 * indicator. A body that is not JSON or lacks filePath only hides the indicator.
 */
package com.solranex.etrip.activity.discovery;

import org.json.JSONException;
import org.json.JSONObject;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class FaTieUploadCallback extends JsonResultCallback {

    final FaTieActivity activity;

    FaTieUploadCallback(FaTieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // imageList is a String here, set to the server's filePath value before publishPost
            // receives it.
            activity.imageList = object.getString("filePath");
            activity.publishPost(activity.imageList);
        } catch (JSONException e) {
            e.printStackTrace();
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
