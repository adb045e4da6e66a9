package com.solranex.etrip.activity.contentdetail;

/**
 * Stops the refresh spinner, then reloads the question comments.
 */
class QuestionDetailRefreshRunnable implements Runnable {

    final QuestionDetailActivity activity;

    QuestionDetailRefreshRunnable(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshHelper.setRefreshing(false);
        activity.loadComments();
    }
}
