/*
 * Opens the trip detail screen for a tapped trip card, passing the trip code under "code" and its
 * title under "content".
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripsListItem;

class TripClickListener3 implements View.OnClickListener {
    final TripsAdapter adapter;
    final TripsListItem item;

    TripClickListener3(TripsAdapter adapter, TripsListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is used to build and start the intent.
        Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
        intent.putExtra("code", item.getTripCode());
        intent.putExtra("content", item.getTitle());
        adapter.context.startActivity(intent);
    }
}
