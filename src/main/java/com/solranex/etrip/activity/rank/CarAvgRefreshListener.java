/*
 * Restarts the ranked-car list from page one when the user pulls down on the swipe-refresh layout,
 * using the same loadFirstPage path as the initial load.
 */
package com.solranex.etrip.activity.rank;

import android.support.v4.widget.SwipeRefreshLayout;

class CarAvgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final RankCarAvgActivity activity;

    CarAvgRefreshListener(RankCarAvgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFirstPage();
    }
}
