/*
 * Posted by DestinationListFragment3.onRefresh with a 200 ms delay; reloads page 1 through
 * loadData.
 */
package com.solranex.etrip.fragment;

class DestinationLoadDataRunnable implements Runnable {
    final DestinationListFragment3 fragment;

    DestinationLoadDataRunnable(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.loadData();
    }
}
