/*
 * Selects WeChat Pay by setting payMode to 0, which PayAgreementClickListener reads, and shows
 * only the WeChat check icon.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class PayModeFirstClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  PayModeFirstClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.payMode = 0;
    activity.wxCheckIcon.setVisibility(View.VISIBLE);
    activity.aliCheckIcon.setVisibility(View.INVISIBLE);
  }
}
