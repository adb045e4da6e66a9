/*
 * Response handler for the device-token registration post: it ignores the success and failure
 * bodies, and the optional DoneCallback runs from onAfter.
 */
package com.solranex.etrip.util;

import com.solranex.etrip.http.JsonResultCallback;

final class DeviceRegisterCallback extends JsonResultCallback {
    final DoneCallback callback;

    DeviceRegisterCallback(DoneCallback doneCallback) {
        this.callback = doneCallback;
    }

    @Override
    public void onSuccess(String obj) {

    }

    @Override
    public void onFail(int errorNo, String errorMsg) {

    }

    @Override
    public void onAfter(int id) {
        if (callback != null) {
            callback.onDone();
        }
    }
}
