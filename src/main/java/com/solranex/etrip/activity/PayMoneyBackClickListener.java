/*
 * Toolbar back handler for the payment screen: leaves through smartFinish, passing whether the
 * screen was opened from a notification.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PayMoneyBackClickListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    PayMoneyBackClickListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.smartFinish(activity.fromNotification, activity);
    }
}
