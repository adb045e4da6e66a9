/*
 * Back-button handler for PayFailActivity; it passes the activity's fromNotification flag and the
 * activity itself to smartFinish.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PayFailBackClickListener implements View.OnClickListener {
    final PayFailActivity activity;

    PayFailBackClickListener(PayFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
