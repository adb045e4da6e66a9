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
        // Six pickers each give one digit, from hundred-thousands down to ones. Digits 1,2,3,4,5,6
        // give 123456.
        activity.mileageValue = activity.mileageHundredThousandsPicker.getValue() * 100000
                + activity.mileageTenThousandsPicker.getValue() * 10000
                + activity.mileageThousandsPicker.getValue() * 1000 + activity.mileageHundredsPicker.getValue() * 100
                + activity.mileageTensPicker.getValue() * 10 + activity.mileageOnesPicker.getValue();
        activity.mileageText.setText(activity.mileageValue + "");
        activity.dialog.dismiss();
    }
}
