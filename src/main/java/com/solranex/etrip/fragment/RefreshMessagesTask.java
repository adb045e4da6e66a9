/*
 * Delayed Runnable from MessageListFragment.onRefresh that reloads from page one.
 */
package com.solranex.etrip.fragment;

class RefreshMessagesTask implements Runnable {
    private final MessageListFragment owner;

    RefreshMessagesTask(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadFirstPage();
    }
}
