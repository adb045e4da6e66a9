/*
 * Finishes a successful submission. It closes the dialog, opens HomeActivity, posts the string
 * isPayOk on the default EventBus, then finishes the upload activity.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class XuBaoSubmitSuccessListener implements View.OnClickListener {

    final XuBaoSubmitCallback callback;

    XuBaoSubmitSuccessListener(XuBaoSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.dismissDialog();
        Intent intent = new Intent();
        intent.setClass(callback.activity, HomeActivity.class);
        callback.activity.startActivity(intent);
        // The event is a plain String, so subscribers must match on its value to react.
        EventBus.getDefault().post("isPayOk");
        callback.activity.finish();
    }
}
