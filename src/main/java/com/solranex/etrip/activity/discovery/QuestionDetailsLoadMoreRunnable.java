/*
 * Runs 200 ms after a load-more gesture. It hides the indicator before calling loadMoreComments,
 * whose callback also hides it when done.
 */
package com.solranex.etrip.activity.discovery;

class QuestionDetailsLoadMoreRunnable implements Runnable {

    final QuestionDetailsActivity activity;

    QuestionDetailsLoadMoreRunnable(QuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreComments();
    }
}
