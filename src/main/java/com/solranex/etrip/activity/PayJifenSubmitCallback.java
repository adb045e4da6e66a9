/*
 * Handles the response to the exchange request sent by PayJifenSubmitClickListener. On success it
 * toasts "payment succeeded" and closes PayJifenActivity. On failure it toasts the server's error
 * message.
 */
package com.solranex.etrip.activity;

import android.widget.Toast;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;

class PayJifenSubmitCallback extends JsonResultCallback {
    final PayJifenSubmitClickListener submitListener;

    PayJifenSubmitCallback(PayJifenSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(submitListener.activity, "支付成功", Toast.LENGTH_SHORT).show();
        submitListener.activity.finish();
    }

    @Override
    public void onFail(int code, String errMsg) {
        Toast.makeText(submitListener.activity, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAfter(int code) {
        // Closes the loading indicator that the click listener opened before sending the request.
        ToastUtils.dismissLoading();
    }
}
