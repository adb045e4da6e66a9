package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.TravelDetailActivity;
import com.solranex.etrip.vo.TripRouteVO;

/**
 * Route rows open the route detail screen, sending the route code as "code" and the title as
 * "content", the same keys the destination rows use.
 */
class TravelRouteClickListener implements View.OnClickListener {
    final TripRouteAdapter adapter;

    final TripRouteVO route;

    TravelRouteClickListener(TripRouteAdapter adapter, TripRouteVO route) {
        this.adapter = adapter;
        this.route = route;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
        intent.putExtra("code",route.getCode());
        intent.putExtra("content", route.getTitle());
        adapter.context.startActivity(intent);
    }
}
