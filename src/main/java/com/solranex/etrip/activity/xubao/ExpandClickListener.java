/*
 * Toggles the gift section: each click flips the activity's expanded flag, rotates giftIcon to 180
 * or 0 degrees to match, and asks the activity to show or hide the parent views.
 */
package com.solranex.etrip.activity.xubao;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
  final InsuranceToPayActivity activity;

  ExpandClickListener(final InsuranceToPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!activity.expanded) {
      activity.giftIcon.setRotation(180);
      activity.expanded = true;
      activity.showParent();
    } else {
      activity.giftIcon.setRotation(0);
      activity.expanded = false;
      activity.hideParent();
    }
  }
}
