/*
 * Cancel button of the remaining-range sheet: it closes the shared popupDialog and leaves leftMile
 * and its text unchanged.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class LeftMileCancelListener implements View.OnClickListener {

    final InputStartDataActivity activity;

    LeftMileCancelListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupDialog.dismiss(); // 关闭弹出框
    }
}
