/*
 * Requests photo permission from the upload screen with argument 2; the sibling listeners pass 0,
 * 1 and 3.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class UploadTypeTwoClickListener implements View.OnClickListener {
  final XuBaoUploadActivity activity;

  UploadTypeTwoClickListener(final XuBaoUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestPhotoPermission(2);
  }
}
