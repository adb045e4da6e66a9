/*
 * Click listener that forwards every click on the view it is attached to to
 * DriveClubDetailActivity.checkSignUp.
 */
package com.solranex.etrip.activity.contentdetail;

import android.view.View;

class DriveClubClickListener implements View.OnClickListener {
    final DriveClubDetailActivity activity;

    DriveClubClickListener(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkSignUp();
    }
}
