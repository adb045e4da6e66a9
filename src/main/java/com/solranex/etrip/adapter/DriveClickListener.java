/*
 * Posts the plain string "goDrive" to the default EventBus when tapped, which leaves the reaction
 * to subscribers of String events.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class DriveClickListener implements View.OnClickListener {
    final RankAdapter adapter;

    DriveClickListener(RankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post("goDrive");
    }
}
