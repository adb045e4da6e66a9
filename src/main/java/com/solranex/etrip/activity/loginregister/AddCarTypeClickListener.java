/*
 * Runs when the user confirms the car-information dialog. It shows a loading dialog and posts the
 * chosen motorcycle type code, purchase time and card number, together with the shared request
 * parameters, to the car-type endpoint. The reply goes to AddCarTypeCallback, which reaches the
 * activity through this listener.
 */
package com.solranex.etrip.activity.loginregister;

import android.view.View;

import com.solranex.etrip.application.MyApplication;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.http.RequestParams;
import com.solranex.etrip.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

class AddCarTypeClickListener implements View.OnClickListener {
    final BrandSelectNextClickListener parentListener;

    AddCarTypeClickListener(BrandSelectNextClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showLoading();
        // If the dialog cannot be made cancellable, the error is ignored so the request is still
        // sent.
        try {
            ToastUtils.setCancelable(parentListener.activity, true);
        } catch (Exception ignored) {

        }
        MyApplication.getInstance().clearNodes();

        // The purchase time is sent as epoch milliseconds in string form, from calendar.
        OkHttpUtils.post()
                .url(BaseURL.BASE_URL + "addUserCarTypeForApp.do")
                .params(new RequestParams(parentListener.activity).getParams())
                .addParams("motorcycleTypeCode",
                        parentListener.activity.selectedValue)
                .addParams("purchaseTime",
                        parentListener.activity.calendar.getTimeInMillis() + "")
                .addParams("carCardNumber",
                        parentListener.activity.inputEdit.getText().toString())
                .build().execute(new AddCarTypeCallback(this));
    }
}
