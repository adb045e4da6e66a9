/*
 * Scroll listener that asks RankListFragment for another page whenever the last adapter position
 * is visible.
 */
package com.solranex.etrip.fragment;

import android.support.v7.widget.RecyclerView;

class RankScrollListener extends RecyclerView.OnScrollListener {
    private final RankListFragment owner;

    RankScrollListener(RankListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int position = owner.layoutManager.findLastVisibleItemPosition();
        // Fires on every scroll event while the last row, the load-more marker, is shown, so
        // loadNextPage's loading flag is what prevents duplicate requests.
        if (position == owner.adapter.getItemCount() - 1) {
            owner.loadNextPage();
        }
    }
}
