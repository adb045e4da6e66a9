/*
 * Handles the toolbar back arrow of SettingActivity: it sets any changed push setting as the
 * result, then finishes the screen.
 */
package com.solranex.etrip.activity.mine;

import android.view.View;

/**
* SettingActivity —— 返回结束界面
**/
class BackNavigationListener implements View.OnClickListener {
    final SettingActivity activity;

    BackNavigationListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendResult();
        activity.finish();
    }
}
