/*
 * Handles the response to the register request. On success it shows a toast, posts an EventLoginVO
 * on the default EventBus, parses the body into a LoginVO and stores it with the current time.
 * With no push registration id it finishes the flow directly; otherwise it registers the id first
 * and lets LoginCompletionCallback finish the flow. A failure shows the server's message, and
 * onAfter hides the loading dialog that submitRegister showed.
 */
package com.solranex.etrip.activity.loginregister;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.PushNotifier;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.EventLoginVO;
import com.solranex.etrip.vo.LoginVO;
import com.umeng.message.PushAgent;

class RegisterCallback extends JsonResultCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onSuccess(String response) {
        ToastUtil.showShort(activity, R.string.register_success);
        EventBus.getDefault().post(new EventLoginVO());

        Gson gson = new Gson();
        LoginVO loginVO = gson.fromJson(response, LoginVO.class);
        AppPreferences.saveLoginInfo(activity, loginVO);
        long time = System.currentTimeMillis();
        AppPreferences.savePreTime(activity, time);

        String deivecId = PushAgent.getInstance(activity).getRegistrationId();
        // An empty id means there is nothing to register, so the steps in
        // LoginCompletionCallback.onDone are run here directly.
        if(deivecId.equals("")){
            if(loginVO.getIsSelectedCarType() == 0){
                Intent intent = new Intent();
                intent.setClass(activity, SetInformationActivity.class);
                intent.putExtra("from", 0);
                activity.startActivity(intent);
            }
            activity.finish();
            activity.app.finishActivity("LoginActivity");

        }else{
            // Passing this callback gives LoginCompletionCallback access to the activity, which it
            // finishes once token registration reports done.
            PushNotifier.registerDeviceToken(activity, "" + PushAgent.getInstance(activity).getRegistrationId(), new LoginCompletionCallback(this,loginVO));
        }
    }

    @Override
    public void onFail(int errno, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
