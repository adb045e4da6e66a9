/*
 * Requests photo permission from the upload screen with argument 3; the sibling listeners pass 0,
 * 1 and 2.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class UploadTypeThreeClickListener implements View.OnClickListener {
  final XuBaoUploadActivity activity;

  UploadTypeThreeClickListener(final XuBaoUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.requestPhotoPermission(3);
  }
}
