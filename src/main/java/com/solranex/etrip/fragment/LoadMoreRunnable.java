/*
 * Loads the next topic page; onLoadMore posts it with a 200 ms delay.
 */
package com.solranex.etrip.fragment;

class LoadMoreRunnable implements Runnable {
    final TopicListFragment fragment;

    LoadMoreRunnable(TopicListFragment parentFragment) {
        this.fragment = parentFragment;
    }

    @Override
    public void run() {
        fragment.loadNextPage();
    }
}
