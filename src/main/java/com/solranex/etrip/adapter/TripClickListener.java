/*
 * Opens TravelDetailActivity for a tapped trip card, passing the trip code as the "code" extra and
 * the title as "content", and starts it from the owning adapter's context.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripsListItem;

class TripClickListener implements View.OnClickListener {

	final TripsListAdapter2 adapter;

	final TripsListItem item;

	TripClickListener(TripsListAdapter2 adapter, TripsListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
		intent.putExtra("code", item.getTripCode());
		intent.putExtra("content", item.getTitle());
		this.adapter.context.startActivity(intent);
	}

}
