package com.solranex.etrip.activity.discovery;

/**
 * Calls refreshLayout.setLoadingMore(false), then loadMoreResults for the next page of results.
 */
class QuestionSearchLoadMoreRunnable implements Runnable {

    final QuestionSearchActivity activity;

    QuestionSearchLoadMoreRunnable(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreResults();
    }
}
