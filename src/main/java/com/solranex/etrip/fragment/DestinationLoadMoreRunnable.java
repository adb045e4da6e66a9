package com.solranex.etrip.fragment;

/**
 * Posted by onLoadMore with a 200 ms delay; runs loadMore.
 */
class DestinationLoadMoreRunnable implements Runnable {
    final DestinationListFragment3 fragment;

    DestinationLoadMoreRunnable(DestinationListFragment3 fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.loadMore();
    }
}
