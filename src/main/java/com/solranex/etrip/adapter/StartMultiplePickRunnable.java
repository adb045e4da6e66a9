/*
 * Starts the multi-photo picker screen from the activity of the ImageSelectAdapter.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;

import com.solranex.etrip.photo.activity.ChooseMutipleActivity;

class StartMultiplePickRunnable implements java.lang.Runnable {
    final PickPhotoClickListener parent;

    StartMultiplePickRunnable(PickPhotoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Reaches the activity through the listener's adapter and starts the picker with no
        // extras.
        Intent intent = new Intent(parent.adapter.activity, ChooseMutipleActivity.class);
        parent.adapter.activity.startActivity(intent);
    }
}
