/*
 * Runs the Alipay SDK payment for activity.payUrl and posts the raw result string to
 * activity.handler as a Message with what = 1. That is the code PayResultHandler checks before it
 * opens the success or failure screen.
 */
package com.solranex.etrip.activity;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

    final PayMoneyActivity activity;

    AlipayPayRunnable(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(activity.payUrl, true);

        Log.i("msp", result);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
