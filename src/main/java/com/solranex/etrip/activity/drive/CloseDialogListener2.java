/*
 * Click handler that only dismisses the popup held by InputEndDataActivity and leaves its entered
 * values untouched.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class CloseDialogListener2 implements View.OnClickListener {

    final InputEndDataActivity activity;

    CloseDialogListener2(InputEndDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss();
    }

}
