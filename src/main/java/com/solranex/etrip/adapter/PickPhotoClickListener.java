/*
 * Handles a tap on the camera tile of ImageSelectAdapter by asking PermissionUtil for storage read
 * access. It passes a StartMultiplePickRunnable that opens the multi-photo picker.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.util.PermissionUtil;

class PickPhotoClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;

    PickPhotoClickListener(ImageSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Request code 254 and the notice string go to PermissionUtil with the runnable, which
        // reads the adapter through this listener.
        PermissionUtil.requestPermission(
                adapter.activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                adapter.activity.getString(R.string.findPhoto_permition_notice),
                254,
                new StartMultiplePickRunnable(this));
    }
}
