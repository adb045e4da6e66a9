package com.solranex.etrip.activity.contentdetail;

/**
 * Stops the load-more indicator, then requests the next comment page.
 */
class QuestionDetailRefreshRunnable implements Runnable {

    final QuestionDetailActivity activity;

    QuestionDetailRefreshRunnable(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreComments();
    }
}
