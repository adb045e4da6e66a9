/*
 * Delayed Runnable from MessageListFragment.onLoadMore that starts the next-page request.
 */
package com.solranex.etrip.fragment;

class LoadMoreMessagesTask implements Runnable {
    private final MessageListFragment owner;

    LoadMoreMessagesTask(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNextPage();
    }
}
