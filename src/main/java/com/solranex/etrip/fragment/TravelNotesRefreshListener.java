/*
 * Forwards a pull-to-refresh gesture to TravelNotesListFragment.refresh, which clears the list and
 * reloads page 1.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class TravelNotesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TravelNotesListFragment fragment;

    TravelNotesRefreshListener(TravelNotesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

}
