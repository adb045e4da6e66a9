/*
 * Runnable that calls loadComments on the travel detail activity each time it runs.
 */
package com.solranex.etrip.activity.contentdetail;

class TravelDetailRetryTask implements Runnable {

    final TravelDetailActivity activity;

    TravelDetailRetryTask(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
