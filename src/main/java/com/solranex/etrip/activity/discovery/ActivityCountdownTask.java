/*
 * Timer task that counts down every activity item's end time on the timer thread. It posts one
 * ActivityCountdownUpdateRunnable per item so that the new value is written on the UI thread.
 */
package com.solranex.etrip.activity.discovery;

import java.util.TimerTask;

class ActivityCountdownTask extends TimerTask {

    final ActivityActivity activity;

    ActivityCountdownTask(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.activityItems.size() > 0) {
            for (int i = 0; i < activity.activityItems.size(); i++) {
                final long endTimeMillis = activity.activityItems.get(i).getEndTimeMillis();
                // Only end times above 6000 are reduced, so a result is never zero or negative.
                // For example 10000 becomes 4000, while 6000 is left unchanged.
                if (endTimeMillis > 1000 * 6) {
                    long endTime = endTimeMillis - 1000 * 6;
                    try {
                        // Any exception from posting is caught here so the remaining items are
                        // still processed.
                        activity.runOnUiThread(new ActivityCountdownUpdateRunnable(this, i, endTime));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
