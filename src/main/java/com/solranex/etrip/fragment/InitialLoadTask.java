/*
 * Runnable that MessageListFragment posts for its first load: it turns on the refresh spinner,
 * then starts the page-one request.
 */
package com.solranex.etrip.fragment;

class InitialLoadTask implements Runnable {
    private final MessageListFragment owner;

    InitialLoadTask(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(true);
        owner.loadFirstPage();
    }
}
