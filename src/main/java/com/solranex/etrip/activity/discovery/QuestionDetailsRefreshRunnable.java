/*
 * Reruns loadComments for page 1, posted 200 ms after a pull-to-refresh.
 */
package com.solranex.etrip.activity.discovery;

class QuestionDetailsRefreshRunnable implements Runnable {

    final QuestionDetailsActivity activity;

    QuestionDetailsRefreshRunnable(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
