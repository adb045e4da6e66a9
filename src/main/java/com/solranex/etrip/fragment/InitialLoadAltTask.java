/*
 * Runnable that MessageListAltFragment posts for its first load: it turns on the refresh spinner,
 * then requests page one.
 */
package com.solranex.etrip.fragment;

class InitialLoadAltTask implements Runnable {
    private final MessageListAltFragment owner;

    InitialLoadAltTask(MessageListAltFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(true);
        owner.loadFirstPage();
    }
}
