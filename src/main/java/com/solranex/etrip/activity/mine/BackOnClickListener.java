/*
 * Handles the toolbar back arrow of SetInformationActivity2 the same way as its onBackPressed: it
 * sets the changed profile fields as the result, then finishes.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

/**
* SetInformationActivity2 —— 返回键响应动作，结束界面
**/

class BackOnClickListener implements View.OnClickListener {
    final SetInformationActivity2 activity;

    BackOnClickListener(SetInformationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendResult();
        activity.finish();
    }
}
