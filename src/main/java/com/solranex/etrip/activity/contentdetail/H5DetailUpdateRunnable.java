/*
 * Runnable whose run calls H5DetailActivity.reloadComments, the same as H5DetailReloadRunnable
 * does.
 */
package com.solranex.etrip.activity.contentdetail;

class H5DetailUpdateRunnable implements Runnable {
    final H5DetailActivity activity;

    H5DetailUpdateRunnable(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadComments();
    }
}
