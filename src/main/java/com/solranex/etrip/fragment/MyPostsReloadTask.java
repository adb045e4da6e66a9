/*
 * Runnable for a swipe refresh: it reloads page 1 without touching the spinner.
 */
package com.solranex.etrip.fragment;

class MyPostsReloadTask implements Runnable {
    final MyPostsFragment owner;

    MyPostsReloadTask(MyPostsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.refreshIndex);
    }
}
