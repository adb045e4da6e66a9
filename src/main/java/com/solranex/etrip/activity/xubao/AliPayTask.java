/*
 * Runnable that calls the Alipay SDK with the activity's payInfo and posts the result string to
 * the activity's handler as message 1, where AliPayResultHandler reads it.
 */
package com.solranex.etrip.activity.xubao;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

class AliPayTask implements Runnable {
  final InsuranceToPayActivity activity;

  AliPayTask(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {

    PayTask alipay = new PayTask(activity);
    String result = alipay.pay(activity.payInfo, true);

        Log.i("msp", result);

    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    activity.handler.sendMessage(msg);
  }
}
