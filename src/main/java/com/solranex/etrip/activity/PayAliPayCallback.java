/*
 * Handles the server's reply to an Alipay order request. The reply is parsed into AliPayVO, and
 * its sign either starts the SDK payment or, when empty, triggers the expiry toast. The loading
 * indicator is dismissed in onAfter.
 */
package com.solranex.etrip.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.DecipherResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.AliPayVO;

class PayAliPayCallback extends DecipherResultCallback {

    final PayMoneyActivity activity;

    PayAliPayCallback(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        AliPayVO alipay = JSON.parseObject(result, AliPayVO.class);
        // Only the exact empty string counts as expired. Any other sign is passed unchanged to
        // startPayment.
        if (alipay.getAlipaySign().equals("")) {
            Toast.makeText(activity, "无法支付，该活动已过期", Toast.LENGTH_SHORT).show();
        } else {
            // start paying with alipay sdk
            activity.startPayment(alipay.getAlipaySign());
        }
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
