/*
 * Runnable that, each time it runs, asks the owning ArticleDetailActivity to reload all of its
 * content.
 */
package com.solranex.etrip.activity.contentdetail;

class ArticleDetailReloadTask implements Runnable {

    final ArticleDetailActivity activity;

    ArticleDetailReloadTask(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reloadAll();
    }
}
