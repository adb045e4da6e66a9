package com.solranex.etrip.activity.discovery;

import android.view.View;

class HuoDongRefreshClickListener  implements View.OnClickListener{

    final HuoDongActivity activity;

    HuoDongRefreshClickListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the sign-up click to the activity's pay check.
        activity.checkUserPaid();
    }
}
