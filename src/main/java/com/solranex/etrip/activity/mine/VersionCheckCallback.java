/*
 * Compares the server's latest version with the installed one for SettingActivity and stores the
 * result in activity.latestVersion. A newer version sets the NEW label, sets isUpdate, saves the
 * version info, and starts a download only when versionRequested is set. onAfter clears
 * versionRequested, so a later check without the flag gives no toast or download.
 */
package com.solranex.etrip.activity.mine;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.util.AppVersionUtils;
import com.solranex.etrip.vo.Version;

/**
 * 设置界面版本检测请求回调
 */
class VersionCheckCallback extends JsonResultCallback {
    private final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.latestVersion = JSON.parseObject(response, Version.class);
        if (activity.latestVersion != null) {
            // Dots are stripped and the remaining digits are compared as integers. For example,
            // "2.1.0" becomes 210 and "2.0.5" becomes 205, so 210 > 205 counts as newer.
            if (Integer.parseInt(activity.latestVersion.getEditionNo().replace(".", ""))
                    > Integer.parseInt(AppVersionUtils.getVersionName(activity).replace(".", ""))) {
                //最新版本号大于当前应用版本号
                activity.newVersionText.setText("NEW");
                activity.latestVersion.setIsUpdate(1);
                //保存最新版本信息
                AppPreferences.saveVersionInfo(activity, activity.latestVersion);
                if (activity.versionRequested) {
                    //需要更新应用
                    activity.downloadUpdate();
                }
            } else {
                if (activity.versionRequested) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
                // Clears the label when the installed version is equal to or newer than the
                // server's.
                activity.newVersionText.setText("");
            }
        }
    }

    @Override
    public void onFail(int code, String msg) {
    }

    @Override
    public void onAfter(int code) {
        if (activity.versionRequested) {
            activity.versionRequested = false;
        }
    }
}
