/*
 * When run, turns on the owner's refresh indicator first and then calls loadData, so the spinner
 * is visible as loading starts.
 */
package com.solranex.etrip.fragment;

class ShowSearchRunnable implements Runnable {
    final TopicListFragment2 owner;

    ShowSearchRunnable(TopicListFragment2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(true);
        owner.loadData();
    }
}
