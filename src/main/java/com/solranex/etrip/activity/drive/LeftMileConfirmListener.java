/*
 * Confirm button of the remaining-range sheet: it rebuilds leftMile from the three digit pickers
 * (3, 0, 0 gives 300), shows the value and closes the sheet.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class LeftMileConfirmListener implements View.OnClickListener {

    final InputStartDataActivity activity;

    LeftMileConfirmListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.leftMile = activity.leftMileHundreds.getValue() * 100 + activity.leftMileTens.getValue() * 10 + activity.leftMileOnes.getValue();
        activity.leftMileText.setText("" + activity.leftMile);   // 为 left mile 赋值
        activity.popupDialog.dismiss(); // 关闭弹出框
    }
}
