/*
 * Pay button handler that refuses to pay until the agreement checkbox is ticked. It then starts
 * WeChat Pay for payMode 0 or Alipay for payMode 1; any other mode does nothing.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

import com.solranex.etrip.util.ToastUtil;

class PayAgreementClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  PayAgreementClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!activity.agreeCheckBox.isChecked()) {
      ToastUtil.showShort(activity, "请同意协议后再去支付哦~");
    } else {
      if (activity.payMode == 0) {
        activity.requestWechatPay();
      } else if (activity.payMode == 1) {
        activity.requestAlipay();
      }
    }
  }
}
