package com.solranex.etrip.activity.mine;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
* SetInformationActivity2 —— 上传图片回调
**/

class UploadHeaderCallback extends JsonResultCallback {
    final SetInformationActivity2 activity;

    UploadHeaderCallback(SetInformationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject object = new JSONObject(s);
            // The server path becomes newHeader before the second request saves it. Malformed JSON
            // leaves newHeader unchanged and closes the loading.
            activity.newHeader = object.getString("filePath");
            activity.saveUserInfo(0);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.dismissLoading();
        }
    }

    @Override
    public void onFail(int code, String message) {
        ToastUtil.showShort(activity, message);
        // The loading shown before the upload is closed here; on success SaveInfoCallback closes it.
        ToastUtils.dismissLoading();
    }

    @Override
    public void onAfter(int id) {

    }
}
