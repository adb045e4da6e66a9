/*
 * Handles the header-image upload that precedes the profile submit. On success it stores the
 * returned filePath as headerUrl and calls submitInfo. onAfter is empty, so the loading dialog
 * stays up into the submit.
 */
package com.solranex.etrip.activity.loginregister;

import org.json.JSONException;
import org.json.JSONObject;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class SetInformationUploadCallback extends JsonResultCallback {
    final SetInformationActivity activity;

    SetInformationUploadCallback(SetInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            activity.headerUrl = object.getString("filePath");
            activity.submitInfo();
        } catch (JSONException e) {
            // When the reply lacks filePath or is not JSON, the submit does not happen, so the
            // loading dialog is closed here and the parse error shown.
            e.printStackTrace();
            ToastUtils.dismissLoading();
            ToastUtil.showShort(activity, e.getMessage());
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        // The submit does not follow, so the loading dialog shown for the upload closes here.
        ToastUtils.dismissLoading();
        ToastUtil.showShort(activity, errMsg);
    }

    @Override
    public void onAfter(int id) {
    }
}
