/*
 * When run, calls loadMore on the owning TopicListFragment2, so that call can be posted to run
 * later.
 */
package com.solranex.etrip.fragment;

class LayoutReadyRunnable implements Runnable {
    final TopicListFragment2 owner;

    LayoutReadyRunnable(TopicListFragment2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.loadMore();
    }
}
