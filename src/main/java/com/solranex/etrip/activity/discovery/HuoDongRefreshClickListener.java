package com.solranex.etrip.activity.discovery;

import android.view.View;

class HuoDongRefreshClickListener  implements View.OnClickListener{

    final HuoDongActivity activity;

    HuoDongRefreshClickListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hands the refresh click to the activity's reload.
        activity.reload();
    }
}
