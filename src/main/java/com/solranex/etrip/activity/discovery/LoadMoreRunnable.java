/*
 * Runnable that clears GongLueActivity's load-more indicator and then asks it to fetch the next
 * article page.
 */
package com.solranex.etrip.activity.discovery;

class LoadMoreRunnable implements Runnable {

    final GongLueActivity activity;

    LoadMoreRunnable(GongLueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.fetchNextPage();
    }
}
