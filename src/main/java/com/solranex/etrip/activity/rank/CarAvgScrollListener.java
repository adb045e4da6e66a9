/*
 * Asks RankCarAvgActivity for the next page whenever a scroll leaves the last adapter row visible.
 */
package com.solranex.etrip.activity.rank;

import android.support.v7.widget.RecyclerView;

class CarAvgScrollListener extends RecyclerView.OnScrollListener {

    final RankCarAvgActivity activity;

    CarAvgScrollListener(RankCarAvgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The last row is the footer item FirstPageCallback appends; onScrolled fires many times
        // per gesture, so loadNextPage's loading flag keeps this from sending duplicate requests.
        if (activity.layoutManager.findLastVisibleItemPosition() == activity.adapter.getItemCount() - 1) {
            activity.loadNextPage();
        }
    }
}
