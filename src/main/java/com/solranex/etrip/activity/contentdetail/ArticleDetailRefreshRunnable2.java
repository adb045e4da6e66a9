/*
 * Runnable that reloads the article's comments by calling loadComments on the held
 * ArticleDetailActivity each time it runs.
 */
package com.solranex.etrip.activity.contentdetail;

class ArticleDetailRefreshRunnable2 implements Runnable{
    final ArticleDetailActivity activity;

    ArticleDetailRefreshRunnable2(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadComments();
    }
}
