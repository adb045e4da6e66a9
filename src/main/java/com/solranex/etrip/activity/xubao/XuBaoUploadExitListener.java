/*
 * Confirms leaving the upload screen from the back-press dialog. It starts HomeActivity, then
 * finishes the upload activity so it is not left underneath.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.HomeActivity;

class XuBaoUploadExitListener implements View.OnClickListener {
    
    final XuBaoUploadActivity activity;

    XuBaoUploadExitListener(XuBaoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
