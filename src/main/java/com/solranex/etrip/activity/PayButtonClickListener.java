/*
 * Checks the quantity before starting payment through whichever method payType selects.
 */
package com.solranex.etrip.activity;

import android.view.View;
import android.widget.Toast;

class PayButtonClickListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    PayButtonClickListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only an empty field or the exact text "0" is refused with a toast. Anything else goes on
        // to payment.
        if (activity.numberEdit.getText().toString().equals("") ||
                activity.numberEdit.getText().toString().equals("0")) {
            Toast.makeText(activity, "支付数量不能为0", Toast.LENGTH_SHORT).show();
        } else {
            // PaySelectAlipayListener sets payType 0, which pays with Alipay, and
            // PaySelectWechatListener sets 1, which pays with WeChat. Any other value makes the
            // click do nothing.
            if (activity.payType == 0) {
                activity.payByAlipay();
            } else if (activity.payType == 1) {
                activity.payByWechat();
            }
        }
    }
}
