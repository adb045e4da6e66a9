/*
 * Runnable that, each time it runs, asks the travel notes activity to load its comments again.
 */
package com.solranex.etrip.activity.contentdetail;

class TravelNotesReloadTask implements Runnable {
    final TravelNotesDetailActivity activity;

    TravelNotesReloadTask(TravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
