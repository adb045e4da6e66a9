package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;

class RouteItemClickListener implements View.OnClickListener {
    final RouteScanAdapter adapter;
    final int position;

    RouteItemClickListener(RouteScanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The context must be a TravelDetailActivity, or the cast throws. scrollToComment receives the
     * 0-based position and scrolls the page to that stop in the header's route list.
     */
    @Override
    public void onClick(View v) {
        ((TravelDetailActivity) adapter.context).scrollToComment(position);
    }
}
