/*
 * Turns on the refresh spinner first and then loads the first page of trips, so progress is
 * visible before the reply arrives.
 */
package com.solranex.etrip.activity.selfdriving;

class RouteMainLoadingRunnable implements Runnable {

    final RouteMainActivity activity;

    RouteMainLoadingRunnable(RouteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadFirstPage();
    }
}
