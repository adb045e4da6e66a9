/*
 * Tells HomeActivity to hide its guide when the self-driving guide overlay is dismissed; showing
 * it needs no action.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideListener2 implements com.guideview.GuideBuilder.OnVisibilityChangedListener {
  final SelfDrivingFragment owner;

  GuideListener2(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onShown() {

  }

  @Override
  public void onDismiss() {
    ((HomeActivity) owner.getActivity()).hideGuide();
  }
}
