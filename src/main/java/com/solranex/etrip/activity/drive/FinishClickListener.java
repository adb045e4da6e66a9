/*
 * Handles the toolbar back arrow of InputStartDataActivity: it records the "driveStart2"
 * statistics event, then closes the screen.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;

/**
 * 返回键点击监听器
 */

class FinishClickListener implements View.OnClickListener {

    final InputStartDataActivity activity;

    FinishClickListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(activity, "driveStart2");
        activity.finish();
    }
}
