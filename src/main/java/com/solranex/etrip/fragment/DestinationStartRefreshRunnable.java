package com.solranex.etrip.fragment;

/**
 * d(true) must come before loadData, whose offline branch calls d(false).
 */
class DestinationStartRefreshRunnable implements Runnable {
    final DestinationListFragment3 fragment;

    DestinationStartRefreshRunnable(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.refreshLayout.d(true);
        fragment.loadData();
    }
}
