/*
 * Opens the stored ad URL in WebActivity, with fromNotification set, and finishes the policy
 * screen.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.WebActivity;
import com.solranex.etrip.util.AppPreferences;

class PolicyWebClickListener implements View.OnClickListener {
    final PolicyGuidActivity activity;

    PolicyWebClickListener(PolicyGuidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, WebActivity.class);
        intent.putExtra("url", AppPreferences.getAdUrl(activity));
        intent.putExtra("fromNotification", true);
        // The countdown is cancelled before leaving, so the timer sends no further ticks that
        // would also open the home screen.
        activity.countdownTimer.cancel();
        activity.startActivity(intent);
        activity.finish();
    }
}
