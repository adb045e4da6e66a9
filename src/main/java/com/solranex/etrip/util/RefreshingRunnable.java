/*
 * Applies a stored refreshing state to a SwipyRefreshLayout when run. This lets callers post the
 * change to the view's queue instead of setting it directly.
 */
package com.solranex.etrip.util;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

final class RefreshingRunnable implements Runnable {

    final SwipyRefreshLayout swipyLayout;

    final boolean refreshing;

    RefreshingRunnable(SwipyRefreshLayout swipyLayout, boolean refreshing) {
        this.swipyLayout = swipyLayout;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        swipyLayout.setRefreshing(refreshing);
    }
}
