package com.solranex.etrip.activity.xubao;

import android.view.View;

class PayClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  PayClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The retry text reloads the order, as on the other insurance screens.
    activity.loadOrder();
  }
}
