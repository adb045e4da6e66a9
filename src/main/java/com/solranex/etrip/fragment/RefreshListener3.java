/*
 * On a swipe-to-refresh gesture it reloads all three RankListFragment2 lists. Each loader stops
 * the spinner, either when its callback ends or at once when offline.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
    final RankListFragment2 rankList;

    RefreshListener3(RankListFragment2 f) {
        rankList = f;
    }

    @Override
    public void onRefresh() {
        rankList.loadTopThree();
        rankList.loadTopAverage();
        rankList.loadDayRanking();
    }
}
