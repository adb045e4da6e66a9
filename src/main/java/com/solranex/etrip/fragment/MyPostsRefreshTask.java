/*
 * Runnable for the first load: it shows the spinner, then loads page 1 of MyPostsFragment.
 */
package com.solranex.etrip.fragment;

class MyPostsRefreshTask implements Runnable {
    final MyPostsFragment owner;

    MyPostsRefreshTask(MyPostsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(true);
        owner.loadPage(owner.refreshIndex);
    }
}
