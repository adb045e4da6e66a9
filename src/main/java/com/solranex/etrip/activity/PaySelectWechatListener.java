/*
 * Selects WeChat by setting payType to 1, the value PayButtonClickListener reads, and shows only
 * the WeChat check icon.
 */
package com.solranex.etrip.activity;

import android.view.View;

class PaySelectWechatListener implements View.OnClickListener {

    final PayMoneyActivity activity;

    PaySelectWechatListener(PayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.payType = 1;
        activity.aliPayIcon.setVisibility(View.INVISIBLE);
        activity.wxPayIcon.setVisibility(View.VISIBLE);
    }
}
