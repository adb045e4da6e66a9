/*
 * Runnable that turns on GongLueActivity's refresh indicator before fetching articles, so the
 * spinner shows during the reload.
 */
package com.solranex.etrip.activity.discovery;

class RefreshRunnable implements Runnable {
    final GongLueActivity activity;

    RefreshRunnable(GongLueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.fetchArticles();
    }
}
