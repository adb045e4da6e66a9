/*
 * Click handler for the header's reply button; it casts the adapter's context to
 * TravelDetailActivity and switches that activity into comment input mode.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;

class ReplyEntryListener implements android.view.View.OnClickListener {
    final TravelDetailAdapter adapter;

    ReplyEntryListener(TravelDetailAdapter travelDetailAdapter) {
        adapter = travelDetailAdapter;
    }

    public void onClick(View view) {
        ((TravelDetailActivity) adapter.context).startCommentMode();
    }
}
