/*
 * Handles the reply to the multipart photo upload. On success it reads filePath from the JSON body
 * into the activity and moves straight on to submitInfo. A failure or an error only closes the
 * loading indicator.
 */
package com.solranex.etrip.activity.xubao;

import android.util.Log;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class XuBaoUploadFileCallback extends JsonResultCallback {

    final XuBaoUploadActivity activity;

    XuBaoUploadFileCallback(XuBaoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        // A body that is not valid JSON or lacks filePath throws JSONException. That stops the
        // chain before submitInfo and hides the indicator.
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.drivingLicensePath = jsonObject.getString("filePath");
            Log.e("filePath", activity.drivingLicensePath);
            activity.submitInfo();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.dismissLoading();
        }

    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        ToastUtils.dismissLoading();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.dismissLoading();
    }

    /**
     * Left empty so the indicator stays up during the second request, which XuBaoSubmitCallback
     * later closes.
     */
    @Override
    public void onAfter(int id) {

    }
}
