/*
 * Fades the travel title in with scrolling by mapping a running scroll total, kept on the
 * activity, to the title's alpha.
 */
package com.solranex.etrip.activity.contentdetail;

import android.support.v7.widget.RecyclerView;

class TravelDetailScrollListener extends RecyclerView.OnScrollListener {
    final TravelDetailActivity activity;
    private float alpha = 0.0f;

    TravelDetailScrollListener(TravelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.scrollOffset += dy;
        // Clamped so that upward overshoot cannot go below 0.
        if (activity.scrollOffset < 0) {
            activity.scrollOffset = 0;
        }
        // An offset of 125 gives alpha 0.5, and 250 gives 1.
        alpha = activity.scrollOffset / 250f;
        activity.titleText.setAlpha(alpha);
        super.onScrolled(recyclerView, dx, dy);
    }
}
