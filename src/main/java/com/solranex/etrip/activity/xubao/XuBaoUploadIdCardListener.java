/*
 * Opens the ID-card example screen on top of the upload form, without finishing it, so the user
 * returns to the form.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

class XuBaoUploadIdCardListener implements View.OnClickListener {

    final XuBaoUploadActivity activity;

    XuBaoUploadIdCardListener(XuBaoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No extras are passed to the example screen.
        Intent intent = new Intent();
        intent.setClass(activity, XuBaoIDCardActivity.class);
        activity.startActivity(intent);
    }
}
