/*
 * Runnable that stops the load-more spinner on an ArticleDetailActivity and then asks it to load
 * the next page of comments.
 */
package com.solranex.etrip.activity.contentdetail;

class ArticleDetailRefreshRunnable implements Runnable {
    final ArticleDetailActivity activity;

    ArticleDetailRefreshRunnable(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setLoadingMore(false);
        activity.loadMoreComments();
    }
}
