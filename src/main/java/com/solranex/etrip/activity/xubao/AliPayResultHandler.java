/*
 * Receives the Alipay SDK result that AliPayTask posts as message 1 on this Handler. It routes the
 * user to the pay success or pay fail screen and records the outcome in the static
 * InsuranceToPayActivity.paySuccess flag.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solranex.etrip.activity.PayFailActivity;
import com.solranex.etrip.activity.PaySuccessActivity;
import com.solranex.etrip.alipay.AliPayResult;

class AliPayResultHandler extends Handler {
  final InsuranceToPayActivity activity;

  AliPayResultHandler(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        // msg.obj carries the raw result string from PayTask.pay; AliPayResult parses it, and only
        // its status is compared.
        AliPayResult payResult = new AliPayResult((String) msg.obj);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          InsuranceToPayActivity.paySuccess = true;
          Intent intent = new Intent();
          intent.setClass(activity,
              PaySuccessActivity.class);
          activity.startActivity(intent);
          // The pay screen closes only on success; on failure it stays beneath the fail screen, so
          // the user can return to it.
          activity.finish();
        } else {
          Intent intent = new Intent();
          intent.setClass(activity,
              PayFailActivity.class);
          activity.startActivity(intent);
          InsuranceToPayActivity.paySuccess = false;
        }
        break;
      }
      default:
        break;
    }
  }
}
