/*
 * Runnable that asks MyCommentsFragment for the next page using the load-more tag.
 */
package com.solranex.etrip.fragment;

class MyCommentsLoadMoreTask implements Runnable {
    final MyCommentsFragment owner;

    MyCommentsLoadMoreTask(MyCommentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.loadMoreIndex);
    }
}
