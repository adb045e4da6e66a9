/*
 * Completes a login: it saves the parsed LoginVO, posts an EventLoginVO on the EventBus for other
 * screens, and stores the login time. It then registers the device with the push registrar that
 * matches the phone's brand. When the push agent already has a registration ID, navigation waits
 * for PushRegisterCallback. Otherwise it happens here: brand selection opens first when the user
 * has no car type (0), and the login screen finishes either way.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.PushNotifier;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.EventLoginVO;
import com.solranex.etrip.vo.LoginVO;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

class LoginCallback extends JsonResultCallback {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        LoginVO loginVO = gson.fromJson(result, LoginVO.class);
        AppPreferences.saveLoginInfo(activity, loginVO);
        EventBus.getDefault().post(new EventLoginVO());
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences.savePreTime(activity, currentTimeMillis);

        String manufacturer = Build.BRAND;
        // Upper-casing makes the check case-insensitive, so a brand of "huawei" or "Huawei" both
        // match.
        manufacturer = manufacturer.toUpperCase();
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The Huawei registrar is used only on API level 19 (KITKAT) or above.
        if (manufacturer.contains("HUAWEI") && currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            HuaWeiRegister.register(activity);
        } else if (manufacturer.contains("XIAOMI")) {
            MiPushRegistar.register(activity, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        // An empty registration ID skips the device-token call and navigates at once.
        if (!PushAgent.getInstance(activity).getRegistrationId().equals("")) {
            PushNotifier.registerDeviceToken(activity, "" + PushAgent.getInstance(activity).getRegistrationId(),
                    new PushRegisterCallback(this, loginVO));

        } else {
            if (loginVO.getIsSelectedCarType() == 0) {
                Intent intent = new Intent();
                intent.setClass(activity, BrandSelectActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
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
