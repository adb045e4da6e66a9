/*
 * Combines six digit pickers into the total odometer mileage, stores it in totalMile, shows it and
 * closes the popup.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Mileage confirm listener
 */
class MileageConfirmListener implements View.OnClickListener {
    final InputStartDataActivity activity;

    MileageConfirmListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pickers are weighted from 100000 down to 1, so values 0, 1, 2, 3, 4 and 5 give 12345;
        // StartDriveClickListener posts the text set below as startMileage.
        activity.totalMile = activity.totalMileHundredThousands.getValue() * 100000
                + activity.totalMileTenThousands.getValue() * 10000
                + activity.totalMileThousands.getValue() * 1000 + activity.totalMileHundreds.getValue() * 100
                + activity.totalMileTens.getValue() * 10 + activity.totalMileOnes.getValue();
        activity.totalMileText.setText(activity.totalMile + "");
        activity.popupDialog.dismiss();
    }
}
