/*
 * Click handler that posts the plain String event "goDrive" on the default EventBus, so any
 * subscriber for String events can react to the tap.
 */
package com.solranex.etrip.adapter;

import android.view.View;

class GoDriveClickListener implements View.OnClickListener {
    final RankAdapter2 owner;

    GoDriveClickListener(RankAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post("goDrive");
    }
}
