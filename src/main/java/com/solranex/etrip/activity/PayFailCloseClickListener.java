/*
 * Close-button handler for PayFailActivity; it calls finish directly, with none of the
 * fromNotification handling the back handler passes on.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PayFailCloseClickListener implements View.OnClickListener {
    final PayFailActivity activity;

    PayFailCloseClickListener(PayFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
