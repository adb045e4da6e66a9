/*
 * Sets a SwipeRefreshLayout's spinner to the stored state when run. AppUtils posts it to the
 * layout, so the change happens when the view's queue reaches it.
 */
package com.solranex.etrip.util;

import android.support.v4.widget.SwipeRefreshLayout;

final class SetRefreshingRunnable implements Runnable {

    final SwipeRefreshLayout refreshLayout;

    final boolean refreshing;

    SetRefreshingRunnable(SwipeRefreshLayout refreshLayout, boolean refreshing) {
        this.refreshLayout = refreshLayout;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        refreshLayout.setRefreshing(refreshing);
    }
}
