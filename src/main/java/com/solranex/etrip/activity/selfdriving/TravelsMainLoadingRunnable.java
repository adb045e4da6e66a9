/*
 * Turns on the refresh spinner first and then loads the first page of travel notes, so progress is
 * visible before the reply arrives.
 */
package com.solranex.etrip.activity.selfdriving;

class TravelsMainLoadingRunnable implements Runnable {

    final TravelsMainActivity activity;

    TravelsMainLoadingRunnable(TravelsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadFirstPage();
    }
}
