/*
 * Requests the next club page whenever a scroll leaves the last clubAdapter position visible.
 * Repeated calls during a request, or after the last page, stop inside loadPage.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.RecyclerView;

class SelfDrivingScrollListener extends RecyclerView.OnScrollListener {
    SelfDrivingFragment2 fragment;

    SelfDrivingScrollListener(SelfDrivingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //判断是否滚动到底部
        if (fragment.layoutManager.findLastVisibleItemPosition() == fragment.clubAdapter.getItemCount() - 1) {
            fragment.loadPage();
        }
    }

}
