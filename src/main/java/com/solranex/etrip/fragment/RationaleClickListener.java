/*
 * Click handler for the call-permission confirm dialog: it dismisses that dialog through
 * ToastUtils, then opens the app's system settings through the fragment held by the rationale.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.solranex.etrip.util.ToastUtils;

class RationaleClickListener implements View.OnClickListener {
    private final CallPermissionRationale rationale;

    RationaleClickListener(CallPermissionRationale rationale) {
        this.rationale = rationale;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.dismissConfirmDialog();
        rationale.fragment.openAppSettings();
    }
}
