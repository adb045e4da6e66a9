/*
 * Click handler for the home fragment's trip-count text. It only records the "homeCar8" statistics
 * event against the fragment's activity and does no navigation.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.solranex.etrip.util.StatisticsUtils;

class AddItemClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    AddItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(fragment.getActivity(), "homeCar8");
    }
}
