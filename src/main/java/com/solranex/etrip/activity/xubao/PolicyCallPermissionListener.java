/*
 * Permission callback for PolicyStateActivity that dials the connect_phone string resource
 * directly with ACTION_CALL once all permissions are granted.
 */
package com.solranex.etrip.activity.xubao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseActivity;

import java.util.List;

class PolicyCallPermissionListener implements BaseActivity.PermissionListener {
  final PolicyStateActivity activity;

  PolicyCallPermissionListener(final PolicyStateActivity activity) {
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
    Intent intent = new Intent(Intent.ACTION_CALL);
    // The number comes from resources and is prefixed with tel: to form the dial URI.
    Uri data = Uri.parse("tel:" + activity.getResources()
        .getString(R.string.connect_phone));
    intent.setData(data);
    // CALL_PHONE is checked again just before dialing; if it is not granted, the intent is built
    // but never started.
    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
        == PackageManager.PERMISSION_GRANTED) {
      activity.startActivity(intent);
    }
  }
}
