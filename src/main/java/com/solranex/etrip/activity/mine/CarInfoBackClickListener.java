/*
 * Click handler that closes the car information screen by calling finish on the
 * CarInformationActivity it holds.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

/**
 * 车辆信息界面返回点击监听
 */
class CarInfoBackClickListener implements View.OnClickListener {
    private final CarInformationActivity activity;

    CarInfoBackClickListener(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
