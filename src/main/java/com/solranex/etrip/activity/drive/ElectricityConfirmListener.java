/*
 * Confirms the remaining-charge choice by storing the ruler value, showing it and closing the
 * popup.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

/**
 * Click listener for electricity confirm button.
 */
class ElectricityConfirmListener implements View.OnClickListener {
    final InputStartDataActivity activity;

    ElectricityConfirmListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.leftElectricity = activity.electricityRuler.getValue();
        // StartDriveClickListener later parses this text as an int and rejects values below 1 or
        // above 100.
        activity.leftElectricityText.setText(activity.leftElectricity + "");
        activity.popupDialog.dismiss();
    }
}
