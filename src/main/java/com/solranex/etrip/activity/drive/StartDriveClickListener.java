/*
 * Checks the start form, then posts the start readings, position and load choice to
 * addStartParams.do, and StartDriveCallback handles the reply. Each failed check shows a toast and
 * returns before any loading indicator or request.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.solranex.etrip.R;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Click listener for start drive button.
 */
class StartDriveClickListener implements View.OnClickListener {
    final InputStartDataActivity activity;

    StartDriveClickListener(InputStartDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatisticsUtils.trackEvent(activity, "driveStart1");
        //判断电池
        int cdz = Integer.parseInt(activity.leftElectricityText.getText().toString());
        if (cdz < 1) {
            ToastUtil.showShort(activity, "您的爱车没电啦，请充电后再开");
            return;
        }
        int xssc = Integer.parseInt(activity.leftMileText.getText().toString());
        if (xssc < 1) {
            ToastUtil.showShort(activity, "续驶里程不能为零哦");
            return;
        }
        // The same field is parsed again for the upper bound: 101 fails and 100 passes.
        if (Integer.parseInt(activity.leftElectricityText.getText().toString()) > 100) {
            ToastUtil.showShort(activity, activity.getString(R.string.start_wrong_input));
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showMessage(activity, activity.getString(R.string.common_no_network));
            return;
        }
        // A failure to show the loading dialog is ignored so the request is still sent.
        try {
            ToastUtils.showLoading(activity, true);
        } catch (Exception e) {
            //ignoring
        }
        // Nodes recorded earlier are cleared before the new drive is posted, so route points start
        // fresh; OPTION_CODES[weightIndex] below needs weightIndex to be a valid index.
        MyApplication.getInstance().clearNodes();
        ((PostFormBuilder) OkHttpUtils
                .post()
                .url(BaseURL.BASE_URL + "addStartParams.do"))
                .params(new RequestParams(activity).getParams())
                .addParams("startMileage", activity.totalMileText.getText().toString())
                .addParams("startLifeMileage", activity.leftMileText.getText().toString())
                .addParams("startElectricity", activity.leftElectricityText.getText().toString())
                .addParams("startlng", activity.longitude + "")
                .addParams("startlat", activity.latitude + "")
                .addParams("load", InputStartDataActivity.OPTION_CODES[activity.weightIndex])
                .build()
                .execute(new StartDriveCallback(this));
    }
}
