/*
 * Turns on the refresh spinner, then loads page one. startInitialLoad posts it through
 * refreshLayout, so it runs after initData returns.
 */
package com.solranex.etrip.fragment;

class InitialRefreshRunnable implements Runnable {
    final TopicListFragment fragment;

    InitialRefreshRunnable(TopicListFragment parentFragment) {
        this.fragment = parentFragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadFirstPage();
    }
}
