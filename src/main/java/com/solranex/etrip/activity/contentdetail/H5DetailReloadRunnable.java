/*
 * Runnable that calls H5DetailActivity.reloadComments when it runs, so the reload can be posted as
 * a task.
 */
package com.solranex.etrip.activity.contentdetail;

class H5DetailReloadRunnable implements Runnable {
    final H5DetailActivity activity;

    H5DetailReloadRunnable(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadComments();
    }
}
