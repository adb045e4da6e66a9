/*
 * Closes the driving-card example screen by finishing it outright when its close control is
 * clicked.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class XuBaoDrivingCardCloseListener implements View.OnClickListener {

    final XuBaoDrivingCardActivity activity;

    XuBaoDrivingCardCloseListener(XuBaoDrivingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
