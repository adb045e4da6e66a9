/*
 * Closes the shared dialog when the failed-submission dialog's dismiss button is clicked, leaving
 * the upload screen open.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

import com.solranex.etrip.util.ToastUtils;

class XuBaoSubmitDismissListener implements View.OnClickListener{

    final XuBaoSubmitCallback callback;

    XuBaoSubmitDismissListener(XuBaoSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.dismissDialog();
    }
}
