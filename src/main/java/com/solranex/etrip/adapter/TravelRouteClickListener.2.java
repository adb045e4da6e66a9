package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripRouteVO;

/**
 * Opens the route detail screen for one route. The "code" and "content" extra keys match the other
 * detail-opening click listeners in this package.
 */
class TravelRouteClickListener implements View.OnClickListener {

	final TripRouteAdapter adapter;

	final TripRouteVO route;

	TravelRouteClickListener(TripRouteAdapter adapter, TripRouteVO route) {
		this.adapter = adapter;
		this.route = route;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
		intent.putExtra("code", route.getCode());
		intent.putExtra("content", route.getTitle());
		this.adapter.context.startActivity(intent);
	}

}
