/*
 * Reacts to the push switch in SettingActivity. Without a login token it reverts the switch and
 * shows the not-logged-in message. Otherwise it calls setPushEnabled with 1 for on or 2 for off.
 */
package com.solranex.etrip.activity.mine;

import android.widget.CompoundButton;

import com.solranex.etrip.R;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.ToastUtil;

/**
 * 设置界面推送开关监听
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;

    PushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if ("".equals(AppPreferences.getLoginInfo(activity).getToken())) {
            // Puts the switch back to its state before the tap, since the change is not sent
            // without a login.
            activity.notificationSwitch.setChecked(!isChecked);
            ToastUtil.showShort(activity, activity.getString(R.string.main_nologin));
            return;
        }
        if (isChecked) {
            activity.setPushEnabled(1);
        } else {
            activity.setPushEnabled(2);
        }
    }
}
