/*
 * Reloads the first page of ActivityActivity by calling its loadFirstPage when run.
 */
package com.solranex.etrip.activity.discovery;

class ActivityRefreshRunnable2 implements Runnable {

    final ActivityActivity activity;

    ActivityRefreshRunnable2(ActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFirstPage();
    }
}
