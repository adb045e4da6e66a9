/*
 * Runnable that asks MyPostsFragment for the next page using the load-more tag.
 */
package com.solranex.etrip.fragment;

class MyPostsLoadMoreTask implements Runnable {
    final MyPostsFragment owner;

    MyPostsLoadMoreTask(MyPostsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.loadMoreIndex);
    }
}
