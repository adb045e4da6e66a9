/*
 * Click listener that forwards any click on its view to
 * HuoDongActivity.requestContactsPermissions, ignoring which view was clicked.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

/**
 * 点击后申请权限
 */
class HuoDongContactsClickListener implements View.OnClickListener {
    final HuoDongActivity activity;

    HuoDongContactsClickListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestContactsPermissions();
    }
}
