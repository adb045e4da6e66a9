/*
 * Sends the counter page's back button to onBackPressed, so both back paths share one behaviour.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class XuBaoH5CounterBackListener implements View.OnClickListener {

    final XuBaoH5CounterActivity activity;

    XuBaoH5CounterBackListener(XuBaoH5CounterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
