/*
 * Moves the password-reset screen from the code step to the new-password step once the server
 * accepts the verification code. On success it keeps the returned LoginVO in loginInfo, hides the
 * code layout and shows the new-password layout, and changes the up arrow and the title. It also
 * moves the keyboard to the first new-password field. A failure only shows the server's message.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

import com.google.gson.Gson;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.LoginVO;

class ForgetpwdVerifyCallback extends JsonResultCallback {
    final ForgetpwdActivity activity;

    ForgetpwdVerifyCallback(ForgetpwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

        Gson gson = new Gson();
        activity.loginInfo = gson.fromJson(result, LoginVO.class);

        activity.getCodeLayout.setVisibility(View.GONE);
        activity.newPwdLayout.setVisibility(View.VISIBLE);

        // The action bar can be null, so the up arrow is switched off only when an action bar
        // exists.
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        activity.newPwdEdit01.requestFocus();

        activity.titleText.setText(R.string.forget_resetpwd);

        // The keyboard is hidden for the code field first, then shown after a delay for the
        // new-password field.
        AppUtils.hideKeyboard(activity.codeEdit);
        AppUtils.showKeyboardDelayed(activity.newPwdEdit01);
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        ToastUtil.showShort(activity, errMsg);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
