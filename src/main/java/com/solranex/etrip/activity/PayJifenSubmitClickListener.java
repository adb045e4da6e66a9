/*
 * Submits the exchange from PayJifenActivity. When a network is available and the quantity text is
 * neither empty nor "0", it shows a loading indicator and posts the activity code and the quantity
 * to purchaseByScoresForApp.do. PayJifenSubmitCallback handles the response. Otherwise it toasts
 * either the no-network message or the message that the quantity cannot be 0.
 */
package com.solranex.etrip.activity;

import android.view.View;
import android.widget.Toast;

import com.solranex.etrip.R;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.NetworkUtil;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

class PayJifenSubmitClickListener implements View.OnClickListener {
    final PayJifenActivity activity;

    PayJifenSubmitClickListener(PayJifenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 网络请求
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showShort(activity, activity.getString(R.string.common_no_network));
        } else if (!activity.numberInput.getText().toString().equals("") && !activity.numberInput.getText().toString().equals("0")) {
            ToastUtils.showLoading(activity, false);
            RequestParams requestParams = new RequestParams(activity);
            requestParams.putString("activityCode", activity.code);
            // The quantity is sent as the field's text, unconverted.
            requestParams.putString("exchangeNum", activity.numberInput.getText().toString());

            // The callback is given this listener so it can reach the activity to toast and to
            // finish it.
            OkHttpUtils
                    .post()
                    .params(requestParams.getParams())
                    .url(BaseURL.BASE_URL + "purchaseByScoresForApp.do")
                    .build()
                    .execute(new PayJifenSubmitCallback(this));
        } else {
            Toast.makeText(activity, "支付数量不能为0", Toast.LENGTH_SHORT).show();
        }
    }
}
