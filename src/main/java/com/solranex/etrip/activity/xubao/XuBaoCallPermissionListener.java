/*
 * Receives the result of the call-permission request and reaches the upload activity through the
 * click listener's callback.
 */
package com.solranex.etrip.activity.xubao;

import com.solranex.etrip.base.BaseActivity;

import java.util.List;

class XuBaoCallPermissionListener implements BaseActivity.PermissionListener {

    final XuBaoCallPermissionClickListener clickListener;

    XuBaoCallPermissionListener(XuBaoCallPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAllGranted() {
        // Only the all-granted path dials.
        clickListener.callback.activity.callPhone();
    }

    /**
     * A partial grant or a denial does nothing, so no call is placed.
     */
    @Override
    public void onGranted(List<String> grantedPermissions) {

    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }
}
