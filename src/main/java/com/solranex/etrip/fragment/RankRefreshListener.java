/*
 * Pull-to-refresh listener that RankListFragment attaches to its SwipeRefreshLayout; each pull
 * reloads the list from page one.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RankRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RankListFragment owner;

    RankRefreshListener(RankListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadFirstPage();
    }
}
