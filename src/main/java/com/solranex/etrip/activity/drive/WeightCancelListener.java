/*
 * Cancel button of the weight sheet: it closes popupDialog without touching weightIndex or the
 * shown label.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class WeightCancelListener implements View.OnClickListener {

    final InputStartDataActivity activity;

    WeightCancelListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupDialog.dismiss();// 关闭弹出框
    }
}
