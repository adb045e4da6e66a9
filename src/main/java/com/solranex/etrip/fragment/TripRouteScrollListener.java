/*
 * Calls loadData on any scroll that leaves the last adapter position visible; loadData's checks
 * skip calls while loading or after the final page.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.RecyclerView;

class TripRouteScrollListener extends RecyclerView.OnScrollListener {
    final TripRouteListFragment fragment;

    TripRouteScrollListener(TripRouteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //判断是否是列表的最后一项
        if (fragment.layoutManager.findLastVisibleItemPosition() == fragment.adapter.getItemCount() - 1) {
            fragment.loadData();
        }
    }

}
