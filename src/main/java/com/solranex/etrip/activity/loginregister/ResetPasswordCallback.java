/*
 * Ends the password-reset flow. On success it shows the reset-done message, and on failure the
 * server's message. The screen finishes in both cases, so after a failed reset the user leaves the
 * screen rather than retrying here. The loading dialog closes after either outcome.
 */
package com.solranex.etrip.activity.loginregister;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

class ResetPasswordCallback extends JsonResultCallback {
    final ForgetpwdActivity activity;

    ResetPasswordCallback(ForgetpwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtil.showShort(activity, R.string.forget_resetpwd_ok);
        activity.finish();
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        ToastUtil.showShort(activity, errMsg);
        activity.finish();
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
