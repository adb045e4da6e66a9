/*
 * Reloads the first topic page; onRefresh posts it with a 200 ms delay.
 */
package com.solranex.etrip.fragment;

class RefreshRunnable implements Runnable {
    final TopicListFragment fragment;

    RefreshRunnable(TopicListFragment parentFragment) {
        this.fragment = parentFragment;
    }

    @Override
    public void run() {
        fragment.loadFirstPage();
    }
}
