package com.solranex.etrip.fragment;

import com.solranex.etrip.activity.HomeActivity;

class GuideListener2 implements com.guideview.h.a {
  final SelfDrivingFragment owner;

  GuideListener2(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void a() {

  }

  @Override
  public void b() {
    ((HomeActivity) owner.getActivity()).hideGuide();
  }
}
