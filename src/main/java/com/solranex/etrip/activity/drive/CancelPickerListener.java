/*
 * Click handler that closes the shared popup of InputEndDataActivity without reading or saving any
 * picker value.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class CancelPickerListener implements View.OnClickListener {

    final InputEndDataActivity activity;

    CancelPickerListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss();
    }
}
