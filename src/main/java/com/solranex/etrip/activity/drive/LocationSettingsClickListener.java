/*
 * Opens the system location settings screen and closes the dialog shown through ToastUtils.
 */
package com.solranex.etrip.activity.drive;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.util.ToastUtils;

/**
 * Click listener for location setting button.
 */
class LocationSettingsClickListener implements View.OnClickListener {
    final InputStartDataActivity activity;

    LocationSettingsClickListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Request code 0 means the activity gets an onActivityResult call with code 0 when the
        // user comes back.
        activity.startActivityForResult(intent, 0);
        ToastUtils.dismissDialog();
    }
}
