/*
 * Runnable that reloads the first page of drive-club comments on the activity it holds.
 */
package com.solranex.etrip.activity.contentdetail;

class DriveClubLoadRunnable implements Runnable {
    final DriveClubDetailActivity activity;

    DriveClubLoadRunnable(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFirstPageComments();
    }
}
