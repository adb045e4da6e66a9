/*
 * When run, stops the load-more indicator on the drive-club screen, then requests the next page of
 * comments.
 */
package com.solranex.etrip.activity.contentdetail;

class DriveClubStopRefreshRunnable implements Runnable {
    final DriveClubDetailActivity activity;

    DriveClubStopRefreshRunnable(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreComments();
    }
}
