/*
 * Runnable that shows the call-permission explanation dialog, using the activity's context and a
 * dialog task built from this runnable.
 */
package com.solranex.etrip.activity.xubao;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtils;

class InsuranceSurePermissionTask implements Runnable {
  final InsuranceSureActivity activity;

  InsuranceSurePermissionTask(final InsuranceSureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    ToastUtils.showPermissionDialog(activity.getThisContext(),
        activity.getString(R.string.main_call_permission),
        new InsuranceSureCallDialogTask(this));
  }
}
