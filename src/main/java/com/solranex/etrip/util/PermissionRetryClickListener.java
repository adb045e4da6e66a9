/*
 * Dialog button listener used by PermissionUtil.requestPermission after its rationale message. A
 * click requests the stored permission list (one entry there) through doRequestPermissions for the
 * stored target and request code.
 */
package com.solranex.etrip.util;

import android.content.DialogInterface;

import java.util.List;

final class PermissionRetryClickListener implements DialogInterface.OnClickListener {
  final Object target;
  final List permissions;
  final int requestCode;

  PermissionRetryClickListener(Object target, List permissions, int requestCode) {
    this.target = target;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    PermissionUtil.doRequestPermissions(target, permissions, requestCode);
  }
}
