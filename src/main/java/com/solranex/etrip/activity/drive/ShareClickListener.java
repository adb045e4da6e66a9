/*
 * Starts sharing from the trip-detail toolbar by logging a tracking event and then asking the
 * activity for permissions, reached through the HistoryDetailCallback that attached this listener.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;

/**
 * Click listener for history detail share button.
 */
class ShareClickListener implements View.OnClickListener {
    final HistoryDetailCallback callback;

    ShareClickListener(HistoryDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        StatisticsUtils.trackEvent(callback.activity, "driveEnd5");
        callback.activity.requestContactsPermissions();
    }
}
