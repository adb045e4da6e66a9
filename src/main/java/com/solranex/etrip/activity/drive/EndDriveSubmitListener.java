/*
 * Validates the end-of-drive form, then posts the end readings, air-conditioning choice, recorded
 * route nodes and trip speed figures to addEndTestParams.do. It reads fields filled in by the
 * dialog listeners on InputEndDataActivity and the trip summary held by MyApplication, and
 * EndDriveSubmitCallback handles the reply. openAc is windOrder[windLevel], so windLevel must be a
 * valid index into that array.
 */
package com.solranex.etrip.activity.drive;

import android.view.View;

import com.google.gson.Gson;
import com.solranex.etrip.R;
import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.StatisticsUtils;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.NodeJwVO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Click listener for submit end drive data.
 */
class EndDriveSubmitListener implements View.OnClickListener {
    final InputEndDataActivity activity;

    EndDriveSubmitListener(InputEndDataActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理提交事件
     */
    @Override
    public void onClick(View v) {
        // Invalid input ends the click with no request.
        if (activity.isInputValid()) {
            // The network check runs before showLoading, so an offline click never leaves a
            // spinner open.
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                ToastUtils.showMessage(activity, activity.getString(R.string.common_no_network));
                return;
            }
            // A failure to show the loading dialog is swallowed so the submit still goes out.
            try {
                ToastUtils.showLoading(activity, true);
            } catch (Exception e) {
                //ingore it;
            }
            StatisticsUtils.trackEvent(activity, "driveEnd4");
            Gson gson = new Gson();
            NodeJwVO nodeJw = new NodeJwVO();
            // The recorded route nodes are wrapped in a NodeJwVO and sent as one JSON string in
            // dottingSet.
            nodeJw.setNodes(MyApplication.getInstance().toJwNodes());
            String jsonNodes = gson.toJson(nodeJw);
            MyApplication.TripSummary summary = MyApplication.getInstance().getTripSummary();
            // Adding 1000 before dividing by 1000 keeps the divisor at least 1 for a zero
            // duration. Example: distance 9000 and duration 899000 give 9000 * 3.6 / 900 = 36.
            int avgSpeed = (int) (summary.getDistance() * 3.6 / ((summary.getDuration() + 1000L) / 1000L));
            float max = summary.getMaxSpeed();
            // When the average exceeds the recorded maximum, the maximum is raised by 10% and the
            // average set to 80% of it. Example: average 36 and max 30 give max 33.0 and average
            // (int) 26.4 = 26.
            if (avgSpeed > max) {
                max *= 1.1F;
                avgSpeed = (int) (max * 0.8);
            }
            ((PostFormBuilder) OkHttpUtils.post()
                    .url(BaseURL.BASE_URL + "addEndTestParams.do"))
                    .params(new RequestParams(activity).getParams())
                    .addParams("endMileage", activity.totalMileText.getText().toString())
                    .addParams("endLifeMileage", activity.leftMileText.getText().toString())
                    .addParams("endElectricity", activity.leftElectricityText.getText().toString())
                    .addParams("runningMileage", activity.travelledMileage + "")
                    .addParams("endlng", activity.savedLongitude + "")
                    .addParams("endlat", activity.savedLatitude + "")
                    .addParams("openAc", InputEndDataActivity.windOrder[activity.windLevel])
                    .addParams("openAcTime", activity.acTime + "")
                    .addParams("dottingSet", jsonNodes)
                    .addParams("perSpeed", avgSpeed + "")
                    .addParams("maxSpeed", max + "")
                    .addParams("costTime", summary.getDuration() + "")
                    .build().execute(new EndDriveSubmitCallback(this));
        }
    }

}
