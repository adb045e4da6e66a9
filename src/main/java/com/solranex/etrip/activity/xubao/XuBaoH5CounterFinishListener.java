/*
 * Chooses where to go when the counter page's finish control is clicked, based on the
 * application's list of open activities.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.application.MyApplication;

class XuBaoH5CounterFinishListener implements View.OnClickListener {
    
    final XuBaoH5CounterActivity activity;

    XuBaoH5CounterFinishListener(XuBaoH5CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If InsuranceServiceActivity is open, this page just closes. Otherwise a
        // XuBaoDetailActivity is started only when none is open, so no second detail page is
        // stacked.
        if (MyApplication.getInstance().findActivity("InsuranceServiceActivity") != null) {
            activity.finish();
        } else if (MyApplication.getInstance().findActivity("XuBaoDetailActivity") == null) {
            Intent intent = new Intent();
            intent.setClass(activity, XuBaoDetailActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
