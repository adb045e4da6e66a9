/*
 * Fades the title bar background in as the outer scroll view moves down.
 */
package com.solranex.etrip.fragment;

import com.solranex.etrip.custom.selfdrivingview.SelfScrollView;

class ScrollListener implements SelfScrollView.OnScrollListener {
  final SelfDrivingFragment owner;

  ScrollListener(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onScrolled(SelfScrollView v, int x, int y, int oldX, int oldY) {
    // Overscroll can report a negative y, and clamping keeps the alpha from going below 0.
    if (y < 0) {
      y = 0;
    }

    // Alpha rises linearly over titleThreshold pixels: with a threshold of 200, y = 50 gives 0.25,
    // and any y past 200 stays at 1.
    if (y <= owner.titleThreshold) {
      owner.titleAlpha = y / ((float) owner.titleThreshold);
    } else if (owner.titleAlpha != 1f) {
      owner.titleAlpha = 1f;
    }
    owner.titleBg.setAlpha(owner.titleAlpha);
  }
}
