/*
 * Click handler for the drive-club detail close control. It first hides the keyboard of the
 * activity's comment box, then calls smartFinish with the activity's fromNotification flag to
 * leave the screen.
 */
package com.solranex.etrip.activity.contentdetail;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DriveClubCloseListener implements View.OnClickListener {
    final DriveClubDetailActivity activity;

    DriveClubCloseListener(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);

        activity.smartFinish(activity.fromNotification, activity);
    }
}
