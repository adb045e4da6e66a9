/*
 * Back-button handler for PayJifenActivity; it passes the activity's fromNotification flag and the
 * activity itself to smartFinish.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PayJifenBackClickListener implements View.OnClickListener {
    final PayJifenActivity activity;

    PayJifenBackClickListener(PayJifenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
