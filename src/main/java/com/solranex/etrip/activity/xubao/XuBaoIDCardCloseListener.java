/*
 * Closes the ID-card example screen by finishing it when its close control is clicked.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class XuBaoIDCardCloseListener implements View.OnClickListener {

    final XuBaoIDCardActivity activity;

    XuBaoIDCardCloseListener(XuBaoIDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
