/*
 * Finishes the sign-up flow once onDone is called, after PushNotifier.registerDeviceToken in
 * RegisterCallback. If the stored login shows no car type chosen yet, it first opens
 * SetInformationActivity. In every case it then closes the register screen and the login screen.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;

import com.solranex.etrip.util.DoneCallback;
import com.solranex.etrip.vo.LoginVO;

class LoginCompletionCallback implements DoneCallback{
    final RegisterCallback parentCallback;
    final LoginVO loginVo;

    LoginCompletionCallback(RegisterCallback registerCallback, LoginVO loginVO) {
        parentCallback = registerCallback;
        loginVo = loginVO;
    }

    @Override
    public void onDone() {
        // These steps match the branch RegisterCallback runs itself when there is no push
        // registration id.
        if(loginVo.getIsSelectedCarType() == 0){
            Intent intent = new Intent();
            intent.setClass(parentCallback.activity, SetInformationActivity.class);
            intent.putExtra("from", 0);
            parentCallback.activity.startActivity(intent);
        }
        // The register activity is finished even after the info screen has been started, so going
        // back from that screen does not return to the register form.
        parentCallback.activity.finish();
        parentCallback.activity.app.finishActivity("LoginActivity");
    }
}
