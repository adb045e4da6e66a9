package com.solranex.etrip.activity.xubao;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  ExpandClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The arrow is rotated 180 while the details are shown and 0 while hidden.
    if (!activity.expanded) {
      activity.expandArrow.setRotation(180);
      activity.expanded = true;
      activity.showDetails();
    } else {
      activity.expandArrow.setRotation(0);
      activity.expanded = false;
      activity.hideDetails();
    }
  }
}
