/*
 * Calls loadPage on every scroll event where the last adapter position is visible. loadPage itself
 * drops repeat calls while a request is running or when no page remains.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.RecyclerView;

class DestinationScrollListener extends RecyclerView.OnScrollListener {
    DestinationListFragment fragment;
    DestinationScrollListener(DestinationListFragment fragment){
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
