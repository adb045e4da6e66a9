/*
 * Confirm button of the weight sheet: it stores the picker's index in weightIndex, shows the
 * matching WEIGHT_LABELS entry (index 1 shows the 120-200kg band) and closes the sheet.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

class WeightConfirmListener implements View.OnClickListener {

    final InputStartDataActivity activity;

    WeightConfirmListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.weightIndex = activity.weightPicker.getValue();
        activity.carryWeightText.setText(InputStartDataActivity.WEIGHT_LABELS[activity.weightIndex]);  // 为 weight 赋值
        activity.popupDialog.dismiss(); // 关闭弹出框
    }
}
