/*
 * Wraps RouteMainActivity.loadNextPage in a Runnable so the activity can post or schedule the
 * next-page request.
 */
package com.solranex.etrip.activity.selfdriving;

class RouteMainReloadRunnable implements Runnable {

    final RouteMainActivity activity;

    RouteMainReloadRunnable(RouteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextPage();
    }
}
