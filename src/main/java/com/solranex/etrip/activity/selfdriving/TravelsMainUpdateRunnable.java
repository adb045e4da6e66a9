/*
 * Reloads the first page of travel notes without turning on the refresh spinner, unlike
 * TravelsMainLoadingRunnable.
 */
package com.solranex.etrip.activity.selfdriving;

class TravelsMainUpdateRunnable implements Runnable {

    final TravelsMainActivity activity;

    TravelsMainUpdateRunnable(TravelsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFirstPage();
    }
}
