/*
 * Reports the result of the push setting request. On success it shows the "opened" message when
 * pushState is 1 and the "closed" message for any other value. Failures are silent.
 */
package com.solranex.etrip.activity.mine;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

/**
 * 设置界面设置推送请求回调
 */
class PushSettingCallback extends JsonResultCallback {
    private final SettingActivity activity;
    /**
     * A value of 1 selects the opened message; PushSwitchListener uses 1 for on and 2 for off.
     */
    private final int pushState;

    PushSettingCallback(SettingActivity activity, int pushState) {
        this.activity = activity;
        this.pushState = pushState;
    }

    @Override
    public void onSuccess(String response) {
        if (pushState == 1)
            ToastUtil.showShort(activity, activity.getString(R.string.setting_openpushok));
        else
            ToastUtil.showShort(activity, activity.getString(R.string.setting_closepushok));
    }

    @Override
    public void onFail(int code, String msg) {

    }

    @Override
    public void onAfter(int code) {

    }
}
