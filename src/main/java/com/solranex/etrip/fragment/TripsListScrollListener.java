/*
 * Calls TripsListFragment.loadPage when a scroll leaves the last adapter position visible.
 * loadPage drops the call during a running request or after the final page.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.RecyclerView;

class TripsListScrollListener extends RecyclerView.OnScrollListener {
    TripsListFragment fragment;
    TripsListScrollListener(TripsListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //判断是否滚动到底部
        if (fragment.layoutManager.findLastVisibleItemPosition() == fragment.adapter.getItemCount() - 1) {
            fragment.loadPage();
        }
    }

}
