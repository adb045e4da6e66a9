/*
 * Dialog button listener used by PermissionUtil.requestPermissions2. A click passes the stored
 * target, denied-permission list and request code to doRequestPermissions, whichever button was
 * pressed.
 */
package com.solranex.etrip.util;

import android.content.DialogInterface;

import java.util.List;

final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
  final Object target;
  final List permissions;
  final int requestCode;

  PermissionRequestClickListener(Object target, List permissions, int requestCode) {
    this.target = target;
    this.permissions = permissions;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    PermissionUtil.doRequestPermissions(target, permissions, requestCode);
  }
}
