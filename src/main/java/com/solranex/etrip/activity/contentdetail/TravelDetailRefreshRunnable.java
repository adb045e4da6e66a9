/*
 * Runnable that first stops the travel screen's swipe refresh indicator and then asks the activity
 * to load its comments.
 */
package com.solranex.etrip.activity.contentdetail;

class TravelDetailRefreshRunnable implements Runnable {

    final TravelDetailActivity activity;

    TravelDetailRefreshRunnable(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeLayout.setRefreshing(false);
        activity.loadComments();
    }
}
