/*
 * Opens BNDemoMainActivity for a route from the user's position to the tapped cluster item's stub,
 * passing both ends as start and end latitude/longitude extras.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.testDemo.BNDemoMainActivity;
import com.solranex.etrip.util.StatisticsUtils;

class NavigateClickListener implements View.OnClickListener {

    final StubMapFragment.StubClusterItem routeSource;
    final StubMapFragment fragment;

    NavigateClickListener(StubMapFragment sbf, StubMapFragment.StubClusterItem item) {
        fragment = sbf;
        routeSource = item;
    }

    @Override
    public void onClick(View v) {
        Intent pIntent = new Intent(fragment.getActivity(), BNDemoMainActivity.class);
        StatisticsUtils.trackEvent(fragment.getActivity(), "charge4");
        // The start point is the fragment's stored position read at click time, so it is whatever
        // myLatitude and myLongitude last held.
        pIntent.putExtra("sLat", fragment.myLatitude);
        pIntent.putExtra("sLon", fragment.myLongitude);
        pIntent.putExtra("eLat", routeSource.getStub().getLatitude());
        pIntent.putExtra("eLon", routeSource.getStub().getLongitude());
        fragment.startActivity(pIntent);
        // This is called right after startActivity so the new screen enters with the bottom dialog
        // animation; 0 gives the old screen no exit animation.
        fragment.getActivity().overridePendingTransition(R.anim.bottom_dialog_in, 0);
    }
}
