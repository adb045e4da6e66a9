/*
 * Permission callback for InsuranceServiceActivity that places the consult phone call only once
 * all requested permissions are granted; partial grants and denials do nothing.
 */
package com.solranex.etrip.activity.xubao;

import com.solranex.etrip.base.BaseActivity;

import java.util.List;

class InsuranceServicePermissionListener implements BaseActivity.PermissionListener {
  final InsuranceServiceActivity activity;

  InsuranceServicePermissionListener(final InsuranceServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> grantedList) {
  }

  @Override
  public void onDenied(List<String> deniedList) {
  }

  @Override
  public void onAllGranted() {
    activity.callConsultPhone();
  }
}
