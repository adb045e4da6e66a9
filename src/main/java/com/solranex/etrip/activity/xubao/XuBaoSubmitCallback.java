/*
 * Handles the server reply to the car-owner submission. On success, a dialog's button leads home.
 * Error code 1 shows a dialog offering a phone call. Any other failure shows the server message as
 * a toast.
 */
package com.solranex.etrip.activity.xubao;

import android.widget.Toast;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;

class XuBaoSubmitCallback extends JsonResultCallback {

    final XuBaoUploadActivity activity;

    XuBaoSubmitCallback(XuBaoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtils.showDialog(activity, "提交成功", activity.getString(R.string.xubao_upload_success),
                "", "好的", null, new XuBaoSubmitSuccessListener(this));
    }

    /**
     * Runs after the request completes, whatever the outcome. It closes the loading indicator that
     * uploadImages opened, which stayed up through the file upload.
     */
    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        // Code 1 gets the support dialog. Its action button asks for call permission, and its
        // second button only closes the dialog.
        if (errorCode == 1){
            ToastUtils.showDialog(activity, "温馨提示", activity.getString(R.string.xubao_upload_failed),
                    "555-0123-4567", "确定", new XuBaoCallPermissionClickListener(this),
                    new XuBaoSubmitDismissListener(this));

        }else {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
