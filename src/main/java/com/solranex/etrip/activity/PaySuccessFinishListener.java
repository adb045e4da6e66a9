/*
 * Closes the success screen through smartFinish, passing the activity's fromNotification flag and
 * the activity itself.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PaySuccessFinishListener implements View.OnClickListener {

    final PaySuccessActivity activity;

    PaySuccessFinishListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
