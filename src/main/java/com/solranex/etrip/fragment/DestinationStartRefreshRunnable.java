package com.solranex.etrip.fragment;

/**
 * setRefreshing(true) must come before loadData, whose offline branch calls setRefreshing(false).
 */
class DestinationStartRefreshRunnable implements Runnable {
    final DestinationListFragment3 fragment;

    DestinationStartRefreshRunnable(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadData();
    }
}
