/*
 * Permission callback for ConnectActivity. It places the call through activity.callPhone() only
 * when every requested permission is granted, and partial grants and denials do nothing.
 */
package com.solranex.etrip.activity.mine;

import com.solranex.etrip.base.BaseActivity;

import java.util.List;

/**
 * 权限许可监听器
 */
class ConnectPermissionListener implements BaseActivity.PermissionListener {
    private final ConnectActivity activity;

    ConnectPermissionListener(ConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted() {
        activity.callPhone();
    }

    @Override
    public void onGranted(List<String> granted) {

    }

    @Override
    public void onDenied(List<String> denied) {

    }
}
