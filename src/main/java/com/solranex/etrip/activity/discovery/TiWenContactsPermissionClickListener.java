/*
 * Forwards a tap to the success screen's requestContactsPermissions, so the permission request
 * stays in TiWenSuccessActivity.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

class TiWenContactsPermissionClickListener implements View.OnClickListener {

    final TiWenSuccessActivity activity;

    TiWenContactsPermissionClickListener(TiWenSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestContactsPermissions();
    }
}
