/*
 * Fades the title in as the list scrolls. Each dy is added to a running offset, and that offset is
 * turned into the title's alpha.
 */
package com.solranex.etrip.activity.contentdetail;

import android.support.v7.widget.RecyclerView;

class ToolbarAlphaScrollListener extends RecyclerView.OnScrollListener {

    final DestinationDetailActivity activity;
    private float alpha = 0.0f;
    private int scrollOffset = 0;

    ToolbarAlphaScrollListener(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollOffset += dy;
        // Clamped so scrolling back above the top never yields a negative offset or alpha.
        if (scrollOffset < 0)
            scrollOffset = 0;
        // A linear ramp over 250 pixels: an offset of 125 gives an alpha of 0.5.
        alpha = (float) scrollOffset / 250f;
        activity.titleTv.setAlpha(alpha);
        super.onScrolled(recyclerView, dx, dy);
    }

}
