/*
 * Confirm handler for the total-mileage popup. It combines six digit pickers into one number,
 * shows it and closes the popup.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {

    final InputEndDataActivity activity;

    PickerConfirmListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    /**
     * Each picker's value is weighted by its decimal place, from 100000 down to 1. For example,
     * digits 0,1,2,3,4,5 give 1*10000+2*1000+3*100+4*10+5 = 12345, which is stored and shown as
     * plain text.
     */
    @Override
    public void onClick(View v) {
        //行驶里程。
        activity.totalMileage = activity.totalMileTensOfThousandsPicker.getValue() * 100000 + activity.totalMileTenThousandsPicker
                .getValue() * 10000 + activity.totalMileThousandsPicker.getValue() * 1000 + activity.totalMileHundredsPicker
                .getValue() * 100 + activity.totalMileTensPicker.getValue() * 10 + activity.totalMileUnitsPicker
                .getValue();
        activity.totalMileText.setText(activity.totalMileage + "");
        activity.popup.dismiss();
    }
}
