/*
 * Opens the agreement screen from the pay screen on click, passing along the pay screen's current
 * preferentialType so the agreement shown matches the chosen offer.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  AgreementClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity,
        XieYiActivity.class);
    intent.putExtra("type_topay", activity.preferentialType);
    activity.startActivity(intent);
  }
}
