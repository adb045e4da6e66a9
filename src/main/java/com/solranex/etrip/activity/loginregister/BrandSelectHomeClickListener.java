/*
 * Records a statistics event, opens the home screen and finishes brand selection, so pressing back
 * does not return to it.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.StatisticsUtils;

class BrandSelectHomeClickListener implements View.OnClickListener {
    final BrandSelectActivity activity;

    BrandSelectHomeClickListener(BrandSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        StatisticsUtils.trackEvent(activity,"carInfo2");
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
