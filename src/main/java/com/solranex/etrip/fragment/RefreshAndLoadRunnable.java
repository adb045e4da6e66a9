/*
 * Runnable that turns on NoteCollectFragment's refresh spinner and then loads the page held in its
 * firstPage field.
 */
package com.solranex.etrip.fragment;

class RefreshAndLoadRunnable implements Runnable {
    private final NoteCollectFragment owner;

    RefreshAndLoadRunnable(NoteCollectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(true);
        owner.loadPage(owner.firstPage);
    }
}
