/*
 * Sends the toolbar back button to onBackPressed, so both back paths run the same code.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class XuBaoDetailBackListener implements View.OnClickListener {
    
    final XuBaoDetailActivity activity;

    XuBaoDetailBackListener(XuBaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
