/*
 * Posted by onLoadMore, this calls loadPage with nextPage, which sends currentPage as it is and
 * appends the reply.
 */
package com.solranex.etrip.fragment;

class TripLoadMoreTask implements Runnable{

    final TripCollectFragment fragment;

    TripLoadMoreTask(TripCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.nextPage);
    }
}
