/*
 * Builds the remaining mileage from three digit pickers, then stores it, shows it and closes the
 * popup.
 */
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
        // Pickers are weighted 100, 10 and 1, so values 3, 4 and 5 give 345; the text set below is
        // sent as endLifeMileage.
        activity.leftMileage = activity.leftMileHundredsPicker.getValue() * 100
                + activity.leftMileTensPicker.getValue() * 10 + activity.leftMileUnitsPicker.getValue();
        activity.leftMileText.setText(activity.leftMileage + "");
        activity.popup.dismiss();
    }
}
