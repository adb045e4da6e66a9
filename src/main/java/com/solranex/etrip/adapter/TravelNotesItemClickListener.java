/*
 * Click handler for a travel note card. It opens one of two detail screens depending on the note's
 * admin-editor flag, passing only the note code under "code".
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.TravelNotesItem;

class TravelNotesItemClickListener implements View.OnClickListener {
    final TravelNotesAdapter adapter;

    final TravelNotesItem item;

    TravelNotesItemClickListener(TravelNotesAdapter adapter, TravelNotesItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only a flag value of 1 goes to the office notes screen. Every other value, including 0,
        // opens the regular notes screen.
        if (item.getIsAdminEditor() == 1) {
            intent = new Intent(adapter.context, OfficeTravelNotesDetailActivity.class);
        } else {
            intent = new Intent(adapter.context, TravelNotesDetailActivity.class);
        }

        intent.putExtra("code", item.getCode());

        adapter.context.startActivity(intent);
    }
}
