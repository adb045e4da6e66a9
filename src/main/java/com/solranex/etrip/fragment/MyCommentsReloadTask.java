/*
 * Runnable for a swipe refresh: it reloads page 1 of MyCommentsFragment without touching the
 * spinner.
 */
package com.solranex.etrip.fragment;

class MyCommentsReloadTask implements Runnable {
    final MyCommentsFragment owner;

    MyCommentsReloadTask(MyCommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.refreshIndex);
    }
}
