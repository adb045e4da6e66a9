package com.solranex.etrip.activity.discovery;

/**
 * Calls refreshLayout.e(false), then loadMoreResults for the next page of results.
 */
class QuestionSearchLoadMoreRunnable implements Runnable {

    final QuestionSearchActivity activity;

    QuestionSearchLoadMoreRunnable(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.e(false);
        activity.loadMoreResults();
    }
}
