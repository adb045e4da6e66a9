/*
 * Posted by onRefresh, this calls loadPage with firstPage, which restarts at page 1, and the
 * callback then replaces the list.
 */
package com.solranex.etrip.fragment;

class ArticleRefreshTask implements Runnable{

    final ArticleCollectFragment fragment;

    ArticleRefreshTask(ArticleCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
