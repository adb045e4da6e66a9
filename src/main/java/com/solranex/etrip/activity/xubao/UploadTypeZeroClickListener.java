/*
 * Requests photo permission from the upload screen with argument 0; the sibling listeners pass 1,
 * 2 and 3.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class UploadTypeZeroClickListener implements View.OnClickListener {
  final XuBaoUploadActivity activity;

  UploadTypeZeroClickListener(final XuBaoUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestPhotoPermission(0);
  }
}
