/*
 * Confirm button of the gender dialog: it turns the radio buttons into the activity's newGender,
 * asks the server to save it only when it differs from originalGender, then closes the dialog.
 */
package com.solranex.etrip.activity.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

/**
* SetInformationActivity2 —— 修改性别
**/

class GenderConfirmListener implements View.OnClickListener {
    final SetInformationActivity2 activity;
    final RadioButton femaleButton;
    final RadioButton maleButton;
    final Dialog dialog;

    GenderConfirmListener(SetInformationActivity2 activity, RadioButton femaleButton, RadioButton maleButton, Dialog dialog) {
        this.activity = activity;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(femaleButton.isChecked()) {
            activity.newGender = 0;
        } else if (maleButton.isChecked()) {
            activity.newGender = 1;
        } else {
            // Neither button checked maps to 2; e.g. originalGender 3 from the default extra and
            // no choice gives 2, which differs, so saveUserInfo(1) runs.
            activity.newGender = 2;
        }
        if(activity.originalGender != activity.newGender) {
            activity.saveUserInfo(1);
        }
        dialog.dismiss();
    }
}
