/*
 * Selects Alipay by setting payMode to 1, which PayAgreementClickListener reads, and shows only
 * the Alipay check icon.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class PayModeSecondClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  PayModeSecondClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.payMode = 1;
    activity.wxCheckIcon.setVisibility(View.INVISIBLE);
    activity.aliCheckIcon.setVisibility(View.VISIBLE);
  }
}
