/*
 * Runnable that calls the recycler view's load-more listener; LoadMoreRecyclerView posts it 500 ms
 * after a scroll reaches the last item.
 */
package com.solranex.etrip.custom;

class LoadMoreRunnable implements Runnable {
    final LoadMoreRecyclerView recyclerView;

    LoadMoreRunnable(LoadMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.onLoadMoreListener.onLoadMore();
    }
}
