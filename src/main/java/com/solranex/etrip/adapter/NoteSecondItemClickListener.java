/*
 * Opens the second related note's detail page when its row is tapped, with the same routing as the
 * first note's listener: isAdminEditor equal to 1 selects the official detail activity, and
 * anything else selects the regular one.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.TravelNotesItem;

class NoteSecondItemClickListener implements View.OnClickListener {
    final TravelNotesDetailAdapter adapter;
    final TravelNotesItem item;

    NoteSecondItemClickListener(TravelNotesDetailAdapter travelNotesDetailAdapter, TravelNotesItem travelNotesItem) {
        this.adapter = travelNotesDetailAdapter;
        this.item = travelNotesItem;
    }

    @Override
    public void onClick(View v) {
        // Both branches put the note code under "code", so only the target activity class differs
        // between them.
        Intent intent = new Intent();
        if (this.item.getIsAdminEditor() == 1) {
            intent.setClass(this.adapter.context, OfficeTravelNotesDetailActivity.class);
            intent.putExtra("code", this.item.getCode());
        } else {
            intent.setClass(this.adapter.context, TravelNotesDetailActivity.class);
            intent.putExtra("code", this.item.getCode());
        }
        this.adapter.context.startActivity(intent);
    }
}
