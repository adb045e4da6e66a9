/*
 * Confirm handler for the remaining-charge ruler. It copies the ruler's selected value into the
 * activity's leftElectricity field, shows that value as text, then closes the popup.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class DurationConfirmListener implements View.OnClickListener {

    final InputEndDataActivity activity;

    DurationConfirmListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //剩余电量。
        activity.leftElectricity = activity.electricityRuler.getSelectedValue();
        activity.leftElectricityText.setText(activity.leftElectricity + "");
        activity.popup.dismiss();
    }

}
