/*
 * Runnable that calls loadComments on the travel notes activity each time it runs.
 */
package com.solranex.etrip.activity.contentdetail;

class TravelNotesRetryTask implements Runnable {
    final TravelNotesDetailActivity activity;

    TravelNotesRetryTask(TravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
