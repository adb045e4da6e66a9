/*
 * Receives the Alipay result that AlipayPayRunnable posts under message code 1 and parses it with
 * AliPayResult. Status "9000" opens PaySuccessActivity and any other status opens PayFailActivity.
 * Other message codes are ignored.
 */
package com.solranex.etrip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solranex.etrip.alipay.AliPayResult;

class PayResultHandler extends Handler {

    final PayMoneyActivity activity;

    PayResultHandler(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                AliPayResult payResult = new AliPayResult((String) msg.obj);

                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent();
                    intent.setClass(activity, PaySuccessActivity.class);
                    // The displayed total has its "¥ " prefix stripped, so "¥ 12.50" is passed on
                    // as "12.50".
                    intent.putExtra("total_price", activity.totalPriceText.getText().toString().replace("¥ ", ""));
                    activity.startActivity(intent);
                    // The pay screen finishes only on success. After a failure it stays in the
                    // back stack beneath PayFailActivity.
                    activity.finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, PayFailActivity.class);
                    activity.startActivity(intent);
                }

                break;
            }
            default:
                break;
        }
    }

}
