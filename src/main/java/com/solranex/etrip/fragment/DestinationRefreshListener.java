/*
 * Forwards a pull-to-refresh gesture to DestinationListFragment2.refresh, which clears the list
 * and reloads from page 1.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class DestinationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final DestinationListFragment2 fragment;

    DestinationRefreshListener(DestinationListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

}
