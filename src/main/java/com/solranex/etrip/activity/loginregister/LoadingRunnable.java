package com.solranex.etrip.activity.loginregister;

/**
 * Wraps navigateNext so that it can be posted as a Runnable.
 */
class LoadingRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}
