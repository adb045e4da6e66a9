/*
 * Run by onLoadMore after 200 ms, this calls loadPage with nextPage, which sends currentPage
 * unchanged and appends the reply.
 */
package com.solranex.etrip.fragment;

class DestinationLoadMoreTask implements Runnable{

    final DestinationCollectFragment fragment;

    DestinationLoadMoreTask(DestinationCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.nextPage);
    }
}
