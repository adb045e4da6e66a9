/*
 * Runnable that asks MyAnswersFragment for the next page using the load-more tag.
 */
package com.solranex.etrip.fragment;

class MyAnswersLoadMoreTask implements Runnable {
    final MyAnswersFragment owner;

    MyAnswersLoadMoreTask(MyAnswersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadPage(owner.loadMoreIndex);
    }
}
