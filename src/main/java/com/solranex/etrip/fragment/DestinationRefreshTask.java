/*
 * Run by onRefresh after 200 ms, this calls loadPage with firstPage, which resets currentPage to
 * 1, and the reply replaces the list.
 */
package com.solranex.etrip.fragment;

class DestinationRefreshTask implements Runnable{

    final DestinationCollectFragment fragment;

    DestinationRefreshTask(DestinationCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.firstPage);
    }
}
