/*
 * Checks the date chosen in the picker dialog against the current time, and either rejects it with
 * a toast or stores it on the activity and closes the dialog.
 */
package com.solranex.etrip.activity.selfdriving;

import android.view.View;
import android.widget.DatePicker;

import com.solranex.etrip.R;
import com.solranex.etrip.photo.BottomPopupWindow;
import com.solranex.etrip.util.DateUtil;
import com.solranex.etrip.util.ToastUtil;

/**
 * Listener to confirm of selecting the date
 */
class DateConfirmListener implements View.OnClickListener {
     final PostTravelNoteActivity activity;
     final DatePicker picker;
     final BottomPopupWindow dialog;

     DateConfirmListener(PostTravelNoteActivity activity, DatePicker picker,
                         BottomPopupWindow dialog) {
          this.activity = activity;
          this.picker = picker;
          this.dialog = dialog;
     }

     @Override
     public void onClick(View v) {
          // DatePicker months are zero-based, hence the +1. Fields are not zero-padded, so a pick
          // of March 5 gives month 2, written as "3", with day "5".
          String time = picker.getYear() + "-"
                  + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth();
          // Parsed with the activity's dateFormat. A day later than now is rejected and the dialog
          // stays open. Today parses to an earlier instant than now, so it is accepted.
          if (DateUtil.parseToMillis(time,
                  activity.dateFormat) > System.currentTimeMillis()) {
               ToastUtil.showShort(activity,
                       activity.getString(R.string.posttravel_tiimenote));
               return;
          }
          // Only an accepted date reaches the label and the note.
          activity.currentTime = time;
          activity.timeText.setText(time);
          dialog.dismiss();
     }
}
