/*
 * Permission callback for XuBaoUploadActivity that opens the single picture chooser once all
 * permissions are granted. It starts the chooser for result with the request code given at
 * construction, so the returned result carries that code. Partial grants and denials do nothing.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;

import com.solranex.etrip.base.BaseActivity;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;

import java.util.List;

class PickPhotoPermissionListener implements BaseActivity.PermissionListener {

  final XuBaoUploadActivity activity;
  final int requestCode;

  PickPhotoPermissionListener(final XuBaoUploadActivity activity, final int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onGranted(List<String> grantedList) {
  }

  @Override
  public void onDenied(List<String> deniedList) {
  }

  @Override
  public void onAllGranted() {
    Intent intent = new Intent(activity, ChooseSinglePicActivity.class);
    intent.putExtra("type", 1);
    activity.startActivityForResult(intent, requestCode);
  }
}
