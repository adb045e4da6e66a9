/*
 * Click handler for the temperature view that logs the "homeCar7" event. It reaches the fragment's
 * activity through the callback that installed it.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;

class CityDegreeClickListener implements View.OnClickListener {
    final CityDegreeCallback callback;
    CityDegreeClickListener(CityDegreeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(callback.fragment.getActivity(), "homeCar7");
    }
}
