/*
 * Turns on the refresh indicator before calling the activity's loadFirstPage, so the spinner is
 * visible while the first page loads.
 */
package com.solranex.etrip.activity.discovery;

class ActivityRefreshRunnable implements Runnable {

    final ActivityActivity activity;

    ActivityRefreshRunnable(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadFirstPage();
    }
}
