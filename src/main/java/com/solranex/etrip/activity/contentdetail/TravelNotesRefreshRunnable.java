package com.solranex.etrip.activity.contentdetail;

/**
 * Stops the refresh spinner, then reloads the travel-notes comments.
 */
class TravelNotesRefreshRunnable implements Runnable {

    final TravelNotesDetailActivity activity;

    TravelNotesRefreshRunnable(TravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshHelper.setRefreshing(false);
        activity.loadComments();
    }
}
