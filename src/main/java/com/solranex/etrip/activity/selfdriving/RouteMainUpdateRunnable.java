/*
 * Reloads the first page of trips without turning on the refresh spinner, unlike
 * RouteMainLoadingRunnable.
 */
package com.solranex.etrip.activity.selfdriving;

class RouteMainUpdateRunnable implements Runnable {

    final RouteMainActivity activity;

    RouteMainUpdateRunnable(RouteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFirstPage();
    }
}
