/*
 * Cancel button of the gender dialog in SetInformationActivity2: it only closes the dialog, so the
 * activity's gender fields and the server stay untouched.
 */
package com.solranex.etrip.activity.mine;

import android.app.Dialog;
import android.view.View;

/**
* SetInformationActivity2 —— 取消按钮
**/

class DismissOnClickListener implements View.OnClickListener {
    final SetInformationActivity2 activity;
    final Dialog dialog;

    DismissOnClickListener(SetInformationActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
