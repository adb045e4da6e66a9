package com.solranex.etrip.fragment;

class ArticleInitTask implements Runnable{

    final ArticleCollectFragment fragment;

    ArticleInitTask(ArticleCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // setRefreshing(true) is called before the first request. onAfter later passes false.
        this.fragment.refreshLayout.setRefreshing(true);
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
