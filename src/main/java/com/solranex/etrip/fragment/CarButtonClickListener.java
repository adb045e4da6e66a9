/*
 * Click handler that logs the same "homeCar5" event as ActivityLaunchClickListener, then starts
 * ZhouBaoActivity from the home fragment without extras.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.drive.ZhouBaoActivity;
import com.solranex.etrip.util.StatisticsUtils;

class CarButtonClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    CarButtonClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StatisticsUtils.trackEvent(fragment.getActivity(), "homeCar5");
        fragment.startActivity(new Intent(fragment.getActivity(), ZhouBaoActivity.class));
    }
}
