/*
 * Handles the image upload response. It reads filePath from the JSON body, stores it in
 * activity.extraText and passes it to submitQuestion. Invalid JSON or a missing filePath shows an
 * error toast, as does a failed request, and both dismiss the loading toast.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TiWenUploadCallback extends JsonResultCallback {

    final TiWenActivity activity;

    TiWenUploadCallback(TiWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        try {
            final JSONObject jo = new JSONObject(s);
            activity.extraText = jo.getString("filePath");
            // The question is submitted only after the upload returns its file path.
            activity.submitQuestion(activity.extraText);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showShort(activity, "服务器数据异常");
            ToastUtils.dismiss();
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(activity, s);
        ToastUtils.dismiss();
    }

    @Override
    public void onAfter(int id) {
    }
}
