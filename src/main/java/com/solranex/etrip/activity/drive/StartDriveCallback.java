/*
 * Handles the reply to the start-of-drive post from StartDriveClickListener: success hands on to
 * checkGpsAndCountdown, failure shows the server message in a toast, and onAfter hides the loading
 * indicator that the listener showed before the request.
 */
package com.solranex.etrip.activity.drive;

import android.widget.Toast;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtils;

/**
 * Http result callback for post start info.
 */
class StartDriveCallback extends JsonResultCallback {
    final StartDriveClickListener startListener;

    StartDriveCallback(StartDriveClickListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public void onSuccess(String response) {
        startListener.activity.checkGpsAndCountdown();
    }

    @Override
    public void onFail(int code, String message) {
        Toast.makeText(startListener.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAfter(int code) {
        ToastUtils.dismissLoading();
    }
}
