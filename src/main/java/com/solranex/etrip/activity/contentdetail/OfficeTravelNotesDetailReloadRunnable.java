/*
 * Runnable that asks the held OfficeTravelNotesDetailActivity to reload its comments by calling
 * refreshComments each time it runs.
 */
package com.solranex.etrip.activity.contentdetail;

class OfficeTravelNotesDetailReloadRunnable implements Runnable{
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesDetailReloadRunnable(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshComments();
    }
}
