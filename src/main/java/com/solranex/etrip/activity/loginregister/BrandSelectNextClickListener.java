/*
 * Handles the Next button of brand selection after logging a statistics event. Once the brand list
 * has loaded, it asks for confirmation and, on confirm, submits the car type through
 * AddCarTypeClickListener. Otherwise it just moves on.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;

class BrandSelectNextClickListener implements View.OnClickListener {
    final BrandSelectActivity activity;

    BrandSelectNextClickListener(BrandSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        StatisticsUtils.trackEvent(activity, "carInfo1");
        if (activity.hasLoaded)
        {
            ToastUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.carinformation_cant_change),
                    new AddCarTypeClickListener(this));
            return;
        }
        // This is reached only when no list has loaded, so nothing is submitted.
        activity.goNextStep();
    }
}
