/*
 * Selects Alipay by setting payType to 0, the value PayButtonClickListener reads, and shows only
 * the Alipay check icon.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PaySelectAlipayListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    PaySelectAlipayListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.payType = 0;
        activity.aliPayIcon.setVisibility(View.VISIBLE);
        activity.wxPayIcon.setVisibility(View.INVISIBLE);
    }
}
