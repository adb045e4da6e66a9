/*
 * On click, asks the fragment held by the owning MapSetupCallback to check location permission,
 * passing that fragment's map view.
 */
package com.solranex.etrip.fragment;

import android.view.View;

class BottomBarClickListener implements View.OnClickListener {
    final MapSetupCallback owner;

    BottomBarClickListener(MapSetupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.checkLocationPermission(owner.fragment.mapView);
    }
}
