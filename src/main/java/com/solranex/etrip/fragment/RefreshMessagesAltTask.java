/*
 * Delayed Runnable from MessageListAltFragment.onRefresh that reloads the list from page one.
 */
package com.solranex.etrip.fragment;

class RefreshMessagesAltTask implements Runnable {
    private final MessageListAltFragment owner;

    RefreshMessagesAltTask(MessageListAltFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadFirstPage();
    }
}
