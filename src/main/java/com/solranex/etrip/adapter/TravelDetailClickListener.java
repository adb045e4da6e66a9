/*
 * Click handler for a trip card that opens TravelDetailActivity for the captured TripsListItem.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripsListItem;

class TravelDetailClickListener implements View.OnClickListener {
    final TripsListAdapter owner;
    final TripsListItem item;

    TravelDetailClickListener(TripsListAdapter owner, TripsListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, TravelDetailActivity.class);
        // The trip code goes under "code" and the trip title under "content".
        intent.putExtra("code", item.getTripCode());
        intent.putExtra("content", item.getTitle());
        owner.context.startActivity(intent);
    }
}
