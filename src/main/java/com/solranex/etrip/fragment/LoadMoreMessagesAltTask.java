/*
 * Runnable that MessageListAltFragment posts 200 ms after a load-more gesture; it requests the
 * next page.
 */
package com.solranex.etrip.fragment;

class LoadMoreMessagesAltTask implements Runnable {
    private final MessageListAltFragment owner;

    LoadMoreMessagesAltTask(MessageListAltFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadNextPage();
    }
}
