/*
 * Runnable that stops the load-more spinner of H5DetailActivity and then requests the next page of
 * comments.
 */
package com.solranex.etrip.activity.contentdetail;

class H5DetailRefreshRunnable implements Runnable {
    final H5DetailActivity activity;

    H5DetailRefreshRunnable(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreComments();
    }
}
