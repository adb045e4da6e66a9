package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Listener for confirm button clicked in end drive dialog.
 */
class EndValueConfirmListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    EndValueConfirmListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Three pickers give hundreds, tens and ones. Digits 2,5,0 give 250, so values stay within
        // 0 to 999 when each picker holds 0 to 9.
        activity.lifeMileageValue = activity.lifeMileageHundredsPicker.getValue() * 100
                + activity.lifeMileageTensPicker.getValue() * 10 + activity.lifeMileageOnesPicker.getValue();
        activity.lifeMileageText.setText(activity.lifeMileageValue + "");
        activity.dialog.dismiss();
    }
}
