/*
 * Storage permission callback for the update flow. Once every permission is granted, it downloads
 * activity.latestVersion through ToastUtils.downloadApk; a denial shows the storage-denied
 * message.
 */
package com.solranex.etrip.activity.mine;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;

import java.util.List;

/**
 * 应用升级存储权限监听器
 */
class UpdateStoragePermissionListener implements BaseActivity.PermissionListener {
    private final SettingActivity activity;

    UpdateStoragePermissionListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        // latestVersion is set by VersionCheckCallback, so that check must have completed before
        // this runs.
        ToastUtils.downloadApk(activity, activity.latestVersion);
    }

    @Override
    public void onGranted(List<String> granted) {

    }

    @Override
    public void onDenied(List<String> denied) {
        ToastUtil.showShort(activity, activity.getString(R.string.main_storage_denied));
    }
}
