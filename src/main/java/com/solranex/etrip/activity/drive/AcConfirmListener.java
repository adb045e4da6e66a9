/*
 * Turns the air-conditioning dialog's choices into stored values on InputEndDataActivity and a
 * summary label, then closes the popup. EndDriveSubmitListener later sends windLevel and acTime.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.solranex.etrip.R;

/**
 * Listener for confirm button clicked on ac set dialog.
 */
class AcConfirmListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    AcConfirmListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.windLevel = activity.windSeekBar.getProgress();
        activity.acTime = activity.acTimeRuler.getValue();
        // Level 3 is the off position, matching the 关 label in WindSpeedSeekListener, so the fixed
        // ac_close text is shown; any other level joins the three labels with spaces and adds 分钟.
        if (activity.windLevel != 3) {
            activity.acText.setText(activity.windTypeText.getText().toString() + " "
                    + activity.windSizeText.getText().toString() + " "
                    + activity.windTimeText.getText().toString() + "分钟");
        } else {
            activity.acText.setText(activity.getString(R.string.ac_close));
        }
        activity.popup.dismiss();
    }
}
