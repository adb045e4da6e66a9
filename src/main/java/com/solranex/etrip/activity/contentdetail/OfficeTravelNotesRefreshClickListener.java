package com.solranex.etrip.activity.contentdetail;

import android.view.View;

/**
 * Tapping the sign-up view starts the payment check through the activity.
 */
class OfficeTravelNotesRefreshClickListener implements View.OnClickListener {
    final OfficeTravelNotesDetailActivity activity;

    OfficeTravelNotesRefreshClickListener(OfficeTravelNotesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPayment();
    }
}
