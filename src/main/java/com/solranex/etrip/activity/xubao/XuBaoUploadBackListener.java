/*
 * Handles the upload screen's toolbar navigation by showing the exit confirmation. Confirming runs
 * XuBaoUploadHomeConfirmListener, which goes to HomeActivity.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.util.ToastUtils;

class XuBaoUploadBackListener implements View.OnClickListener {
    
    final XuBaoUploadActivity activity;

    XuBaoUploadBackListener(XuBaoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same message as the activity's back press.
        ToastUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.xubao_exit_alert),
                new XuBaoUploadHomeConfirmListener(this));
    }
}
