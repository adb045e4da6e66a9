/*
 * Compares the server's version record with the installed versionName. The parsed Version is saved
 * and is flagged for update when it is newer. If the last check fell on a different day, or the
 * update type is 1, storage permission is requested, and VersionPermissionCallback then shows the
 * update dialog.
 */
package com.solranex.etrip.activity;

import android.Manifest;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.Version;

class VersionCheckCallback extends JsonResultCallback {

    final HomeActivity activity;

    VersionCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.appVersion = JSON.parseObject(response, Version.class);
        if (activity.appVersion != null) {
            AppPreferences.saveVersionInfo(activity, activity.appVersion);
            // appVersion is kept on the activity so that VersionPermissionCallback can read it
            // after the permission result arrives.
            if (activity.isVersionNewer(activity.appVersion.getEditionNo(), activity.versionName)) {
                activity.appVersion.setIsUpdate(1);
                if (!activity.isSameDay(AppPreferences.getTimestamp(activity)) ||
                        activity.appVersion.getUpdateType() == 1) {
                    // If it is not the same day as the last check
                    // or the update type is 1
                    // Apply for permission
                    BaseActivity.requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            activity.getString(R.string.main_storage_permission),
                            new VersionPermissionCallback(this));
                }
            }
            // The timestamp is saved after the day comparison, so that comparison saw the previous
            // check's time. It is saved whenever parsing produced an object, even when no newer
            // version exists.
            AppPreferences.saveTimestamp(activity, System.currentTimeMillis());
        }

    }

    @Override
    public void onFail(int code, String error) {
    }

    @Override
    public void onAfter(int id) {
    }
}
