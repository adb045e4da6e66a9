/*
 * Click handler for the call action on InsuranceSureActivity. It closes the current dialog, then
 * requests CALL_PHONE with the activity's request code, passing PermissionUtil a Runnable that
 * calls makeCall on the activity.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.util.PermissionUtil;
import com.solranex.etrip.util.ToastUtils;

class InsuranceSureCallPhoneClickListener implements View.OnClickListener {

  final InsuranceSureActivity activity;

  InsuranceSureCallPhoneClickListener(final InsuranceSureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ToastUtils.dismissDialog();
    PermissionUtil.requestPermission(activity, Manifest.permission.CALL_PHONE,
        activity.getString(R.string.main_call_permission),
        activity.callPermissionRequestCode, new InsuranceSureCallPhoneDeniedTask(this));
  }
}
