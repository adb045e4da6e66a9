/*
 * Finishes the login once the device-token call reports done. If the user has not chosen a car
 * type (0), it opens brand selection; it then always closes the login screen, as LoginCallback
 * does when there is no registration ID.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;

import com.solranex.etrip.util.DoneCallback;
import com.solranex.etrip.vo.LoginVO;

class PushRegisterCallback implements DoneCallback {
    final LoginCallback loginCallback;
    final LoginVO loginVO;

    PushRegisterCallback(LoginCallback loginCallback, LoginVO loginVO) {
        this.loginCallback = loginCallback;
        this.loginVO = loginVO;
    }

    @Override
    public void onDone() {
        if (loginVO.getIsSelectedCarType() == 0) {
            Intent intent = new Intent();
            intent.setClass(loginCallback.activity, BrandSelectActivity.class);
            loginCallback.activity.startActivity(intent);
        }
        loginCallback.activity.finish();
    }
}
