/*
 * Opens TravelDetailActivity for the first related trip shown by TravelDetailAdapter.bindTrips,
 * putting the trip code under the "code" extra.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripsListItem;

class TripClickListener2 implements View.OnClickListener {
    final TravelDetailAdapter adapter;
    final TripsListItem trip;

    TripClickListener2(TravelDetailAdapter adapter, TripsListItem trip) {
        this.adapter = adapter;
        this.trip = trip;
    }

    public void onClick(View view) {
        // Any exception while building or starting the intent is printed and swallowed, so a
        // failed tap does nothing instead of ending the app.
        try {

            Intent i = new Intent();
            i.setClass(adapter.context, TravelDetailActivity.class);
            i.putExtra("code", trip.getTripCode());
            adapter.context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
