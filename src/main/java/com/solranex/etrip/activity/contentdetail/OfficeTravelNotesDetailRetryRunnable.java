/*
 * Runnable with the same effect as the reload runnable: each run calls refreshComments on the held
 * OfficeTravelNotesDetailActivity.
 */
package com.solranex.etrip.activity.contentdetail;

class OfficeTravelNotesDetailRetryRunnable implements Runnable{
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesDetailRetryRunnable(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshComments();
    }
}
