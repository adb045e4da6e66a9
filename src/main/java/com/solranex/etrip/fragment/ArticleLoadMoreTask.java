/*
 * Posted by onLoadMore, this calls loadPage with nextPage, so currentPage is kept and the reply is
 * appended.
 */
package com.solranex.etrip.fragment;

class ArticleLoadMoreTask implements Runnable{

    final ArticleCollectFragment fragment;

    ArticleLoadMoreTask(ArticleCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.nextPage);
    }
}
