package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Confirm action of the call-permission dialog: opens this app's system details page so the call
 * permission can be granted by hand.
 */
class InsuranceSureCallDialogTask implements Runnable {

  final InsuranceSurePermissionTask permissionTask;

  InsuranceSureCallDialogTask(final InsuranceSurePermissionTask permissionTask) {
    this.permissionTask = permissionTask;
  }

  @Override
  public void run() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", permissionTask.activity.getPackageName(), null));
    permissionTask.activity.startActivity(intent);
  }
}
