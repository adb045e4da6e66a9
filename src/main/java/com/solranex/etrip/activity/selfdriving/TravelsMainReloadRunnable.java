/*
 * Wraps TravelsMainActivity.loadNextPage in a Runnable so the activity can post or schedule the
 * request for the next page of notes.
 */
package com.solranex.etrip.activity.selfdriving;

class TravelsMainReloadRunnable implements Runnable {

    final TravelsMainActivity activity;

    TravelsMainReloadRunnable(TravelsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextPage();
    }
}
