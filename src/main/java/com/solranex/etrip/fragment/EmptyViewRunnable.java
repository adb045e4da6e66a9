/*
 * Runnable that, when run, has the owning NoteCollectFragment load the page held in its nextPage
 * field.
 */
package com.solranex.etrip.fragment;

class EmptyViewRunnable implements Runnable {
    private final NoteCollectFragment owner;

    EmptyViewRunnable(NoteCollectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.nextPage);
    }
}
