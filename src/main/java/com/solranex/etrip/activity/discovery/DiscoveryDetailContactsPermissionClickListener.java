/*
 * Click listener that forwards a tap to the detail activity's requestContactsPermissions, so the
 * permission handling stays in the activity.
 */
package com.solranex.etrip.activity.discovery;

import android.view.View;

class DiscoveryDetailContactsPermissionClickListener implements View.OnClickListener {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailContactsPermissionClickListener(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestContactsPermissions();
    }
}
