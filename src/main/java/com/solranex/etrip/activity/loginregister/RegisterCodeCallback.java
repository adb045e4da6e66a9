/*
 * Reports the outcome of a registration verification-code request: a short success toast, or the
 * server's error message. onAfter is empty, so this callback closes no loading dialog.
 */
package com.solranex.etrip.activity.loginregister;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class RegisterCodeCallback extends JsonResultCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtil.showShort(activity, "获取验证码成功");
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        ToastUtil.showShort(activity, errMsg);
    }

    @Override
    public void onAfter(int id) {
    }
}
