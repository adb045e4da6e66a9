package com.solranex.etrip.activity.drive;

import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;

/**
 * Click listener that tracks the event and asks to confirm cancelling.
 */
class OpenEndRulerListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    OpenEndRulerListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs driveEnd2, then leaves the cancel decision to the activity's confirmCancel.
     */
    @Override
    public void onClick(View view) {
        StatisticsUtils.trackEvent(activity, "driveEnd2");
        activity.confirmCancel();
    }
}
