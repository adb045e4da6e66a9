/*
 * Continues the update flow once storage permission is granted. Only onAllGranted acts: it hides
 * welcomeLayout and shows the update dialog for the activity's appVersion. Partial grants and
 * denials do nothing.
 */
package com.solranex.etrip.activity;

import android.view.View;

import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;

import java.util.List;

class VersionPermissionCallback implements BaseActivity.PermissionListener {

    final VersionCheckCallback versionCallback;

    VersionPermissionCallback(VersionCheckCallback act) {
        this.versionCallback = act;
    }

    @Override
    public void onGranted(List<String> grantedPermission) {
    }

    @Override
    public void onDenied(List<String> deniedPermission) {
    }

    @Override
    public void onAllGranted() {
        // The activity is reached through the VersionCheckCallback that created this listener.
        versionCallback.activity.welcomeLayout.setVisibility(View.GONE);
        ToastUtils.showUpdateDialog(versionCallback.activity, versionCallback.activity.appVersion);
    }
}
