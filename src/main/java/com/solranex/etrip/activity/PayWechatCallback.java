/*
 * Handles the server's reply to a WeChat order request. The reply is parsed into WechatPayVO, and
 * its sign either starts the WeChat payment or, when empty, triggers the expiry toast. The loading
 * indicator is dismissed in onAfter.
 */
package com.solranex.etrip.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.DecipherResultCallback;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.WechatPayVO;

class PayWechatCallback extends DecipherResultCallback {

    final PayMoneyActivity activity;

    PayWechatCallback(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        WechatPayVO wechat = JSON.parseObject(result, WechatPayVO.class);
        // Only the exact empty string counts as expired. Otherwise the whole parsed object goes to
        // the static requestWechatPay.
        if (wechat.getSign().equals("")) {
            Toast.makeText(activity, "无法支付，该活动已过期", Toast.LENGTH_SHORT).show();
        } else {
            // start paying with wechat sdk
            PayMoneyActivity.requestWechatPay(activity, wechat);
        }
    }

    @Override
    public void onAfter(int id) {
        ToastUtils.dismissLoading();
    }
}
