/*
 * Posted by onRefresh, this calls loadPage with firstPage, which resets to page 1, and the reply
 * replaces the list.
 */
package com.solranex.etrip.fragment;

class TripRefreshTask implements Runnable{

    final TripCollectFragment fragment;

    TripRefreshTask(TripCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
