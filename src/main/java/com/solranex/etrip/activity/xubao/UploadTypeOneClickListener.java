/*
 * Requests photo permission from the upload screen with argument 1; the sibling listeners pass 0,
 * 2 and 3.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class UploadTypeOneClickListener implements View.OnClickListener {
  final XuBaoUploadActivity activity;

  UploadTypeOneClickListener(final XuBaoUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestPhotoPermission(1);
  }
}
