/*
 * When run, asks the held drive-club activity to load its first comment page again.
 */
package com.solranex.etrip.activity.contentdetail;

class DriveClubReloadRunnable implements Runnable {
    final DriveClubDetailActivity activity;

    DriveClubReloadRunnable(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFirstPageComments();
    }
}
