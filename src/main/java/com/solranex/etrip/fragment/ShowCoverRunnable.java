/*
 * When run, calls loadData on the owning TopicListFragment2 and touches no other fragment state.
 */
package com.solranex.etrip.fragment;

class ShowCoverRunnable implements Runnable {
    final TopicListFragment2 owner;

    ShowCoverRunnable(TopicListFragment2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.loadData();
    }
}
