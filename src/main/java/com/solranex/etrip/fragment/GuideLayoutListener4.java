/*
 * Puts off the self-driving guide overlay until the window has had a global layout pass, then
 * unregisters itself so that showGuide runs once for each registration.
 */
package com.solranex.etrip.fragment;

import android.os.Build;
import android.view.ViewTreeObserver;

class GuideLayoutListener4 implements ViewTreeObserver.OnGlobalLayoutListener {
  final SelfDrivingFragment owner;

  GuideLayoutListener4(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onGlobalLayout() {
    // API 16 renamed the removal method, so older releases need the deprecated spelling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      owner.getActivity().getWindow().getDecorView().getViewTreeObserver()
          .removeOnGlobalLayoutListener(this);
    } else {
      owner.getActivity().getWindow().getDecorView().getViewTreeObserver()
          .removeGlobalOnLayoutListener(this);
    }
    owner.showGuide();
  }
}
