/*
 * Leaves the end-data screen: records a tracking event, closes any dialog shown through
 * ToastUtils, then finishes the activity. Nothing is submitted here.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;

/**
 * Click listener for finish button.
 */
class EndDriveFinishListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    EndDriveFinishListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatisticsUtils.trackEvent(activity, "driveEnd3");
        ToastUtils.dismissDialog();
        activity.finish();
    }
}
