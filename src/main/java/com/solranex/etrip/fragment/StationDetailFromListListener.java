/*
 * Click handler that opens StationDetailActivity for one clustered station, sending the station
 * code, the carrier id, the fragment's stored coordinates under sLat/sLon and the station's under
 * eLat/eLon.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.charge.StationDetailActivity;
import com.solranex.etrip.util.StatisticsUtils;

class StationDetailFromListListener implements View.OnClickListener {
    final StubMapFragment fragment;
    final StubMapFragment.StubClusterItem station;

    StationDetailFromListListener(StubMapFragment stubMapFragment, StubMapFragment.StubClusterItem stubClusterItem) {
        this.fragment = stubMapFragment;
        this.station = stubClusterItem;
    }

    @Override public void onClick(View view) {
        String cs_code = this.station.getStub().getCs_code();
        // Appending "" always yields a non-null String, so the check below depends on cs_code
        // being present and non-empty; otherwise the click does nothing and logs no event.
        String carr_id = this.station.getStub().getCarr_id() + "";
        if (cs_code != null && cs_code.length() > 0 && carr_id != null) {
            StatisticsUtils.trackEvent(this.fragment.getActivity(), "charge5");
            Intent intent = new Intent(this.fragment.getActivity(), StationDetailActivity.class);
            intent.putExtra("chargingStationCode", cs_code);
            intent.putExtra("carrierId", carr_id);
            // The value "0" and event charge5 are the only differences from
            // StationDetailFromMapListener, which sends "1" and charge6.
            intent.putExtra("from", "0");
            intent.putExtra("sLat", this.fragment.myLatitude);
            intent.putExtra("sLon", this.fragment.myLongitude);
            intent.putExtra("eLat", this.station.getStub().getLatitude());
            intent.putExtra("eLon", this.station.getStub().getLongitude());
            this.fragment.startActivity(intent);
        }
    }
}
