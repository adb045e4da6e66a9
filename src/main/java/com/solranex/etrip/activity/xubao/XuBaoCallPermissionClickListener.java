/*
 * Handles the action button of the failed-submission dialog. It closes the dialog, then asks for
 * phone-call permission with an explanatory message. XuBaoCallPermissionListener places the call
 * once the permission is granted.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.util.ToastUtils;

class XuBaoCallPermissionClickListener implements View.OnClickListener {

    final XuBaoSubmitCallback callback;

    XuBaoCallPermissionClickListener(XuBaoSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the request, whatever the permission result turns out to be.
        ToastUtils.dismissDialog();
        BaseActivity.requestRuntimePermission(new String[]{Manifest.permission.CALL_PHONE},
                callback.activity.getString(R.string.main_call_permission),
                new XuBaoCallPermissionListener(this));
    }
}
