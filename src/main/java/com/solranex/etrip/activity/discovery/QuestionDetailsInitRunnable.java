/*
 * Runs loadComments for page 1, posted by startRefresh on open and on retry.
 */
package com.solranex.etrip.activity.discovery;

class QuestionDetailsInitRunnable implements Runnable {

    final QuestionDetailsActivity activity;

    QuestionDetailsInitRunnable(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
