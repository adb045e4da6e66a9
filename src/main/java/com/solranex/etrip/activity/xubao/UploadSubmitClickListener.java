/*
 * Submit handler for the upload screen. Only when all four image flags are set and the phone
 * passes isPhoneValid does it log the carInsurance9 event and upload the four bitmaps; otherwise
 * it shows an incomplete-information toast.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;
import android.widget.Toast;

import com.solranex.etrip.util.StatisticsUtils;

class UploadSubmitClickListener implements View.OnClickListener {
  final XuBaoUploadActivity activity;

  UploadSubmitClickListener(final XuBaoUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.hasImage1 && activity.hasImage2 && activity.hasImage3
        && activity.hasImage4 && activity.isPhoneValid()) {
      StatisticsUtils.trackEvent(activity, "carInsurance9");
      activity.uploadImages(activity.bitmap1, activity.bitmap2,
          activity.bitmap3, activity.bitmap4);
    } else {
      Toast.makeText(activity, "证件信息填写不全", Toast.LENGTH_SHORT).show();
    }
  }
}
