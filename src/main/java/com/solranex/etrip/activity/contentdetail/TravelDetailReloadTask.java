/*
 * Runnable that, each time it runs, asks the travel detail activity to load its comments again.
 */
package com.solranex.etrip.activity.contentdetail;

class TravelDetailReloadTask implements Runnable {
    final TravelDetailActivity activity;

    TravelDetailReloadTask(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
