/*
 * Shows the swipe layout's refreshing indicator, then loads the first page for the fragment's
 * current listType.
 */
package com.solranex.etrip.fragment;

class WithMeShowRefreshTask implements Runnable {
    final WithMeFragment fragment;

    WithMeShowRefreshTask(WithMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeLayout.setRefreshing(true);
        fragment.loadFirstPage(fragment.listType);
    }
}
