/*
 * Confirms leaving from the toolbar's exit dialog. It reaches the upload activity through the back
 * listener, opens HomeActivity and finishes the upload screen.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.HomeActivity;

class XuBaoUploadHomeConfirmListener implements View.OnClickListener {

    final XuBaoUploadBackListener uploadListener;

    XuBaoUploadHomeConfirmListener(XuBaoUploadBackListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The activity comes from the back listener, which holds the only reference here.
        intent.setClass(uploadListener.activity, HomeActivity.class);
        uploadListener.activity.startActivity(intent);
        uploadListener.activity.finish();
    }
}
