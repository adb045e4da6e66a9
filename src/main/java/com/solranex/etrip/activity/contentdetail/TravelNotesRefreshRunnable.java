package com.solranex.etrip.activity.contentdetail;

/**
 * Stops the load-more indicator, then requests the next page of travel-notes comments.
 */
class TravelNotesRefreshRunnable implements Runnable {

    final TravelNotesDetailActivity activity;

    TravelNotesRefreshRunnable(TravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreComments();
    }
}
