/*
 * Runnable that asks GongLueActivity to fetch its articles and leaves the refresh indicator's
 * state alone.
 */
package com.solranex.etrip.activity.discovery;

class LoadDataRunnable implements Runnable {

    final GongLueActivity activity;

    LoadDataRunnable(GongLueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchArticles();
    }
}
