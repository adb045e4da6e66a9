package com.solranex.etrip.activity.xubao;

import android.view.View;

class PayClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  PayClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // All payment logic lives in the activity's pay method.
    activity.pay();
  }
}
