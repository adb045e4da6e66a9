/*
 * Opens TravelDetailActivity for a related trip, putting the trip code under the "code" extra;
 * TravelDetailAdapter.bindTrips attaches it to the second route slot. It has no try/catch, so
 * exceptions from startActivity reach the click dispatch.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripsListItem;

class RouteClickListener2 implements View.OnClickListener {
    final TravelDetailAdapter adapter;
    final TripsListItem trip;

    RouteClickListener2(TravelDetailAdapter adapter, TripsListItem trip) {
        this.adapter = adapter;
        this.trip = trip;
    }

    public void onClick(View view) {
        Intent i = new Intent();
        i.setClass(adapter.context, TravelDetailActivity.class);
        i.putExtra("code", trip.getTripCode());
        adapter.context.startActivity(i);
    }
}
