/*
 * Forwards a tap on the header's reply button to the hosting activity's startWriteComment; the
 * cast requires the adapter's context to be a TravelNotesDetailActivity.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;

class NotesReplyClickListener implements View.OnClickListener {
    final TravelNotesDetailAdapter adapter;

    NotesReplyClickListener(TravelNotesDetailAdapter travelNotesDetailAdapter) {
        this.adapter = travelNotesDetailAdapter;
    }

    @Override
    public void onClick(View v) {
        ((TravelNotesDetailActivity) this.adapter.context).startWriteComment();
    }
}
