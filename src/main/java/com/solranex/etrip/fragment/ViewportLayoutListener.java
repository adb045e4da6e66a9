/*
 * On the first global layout pass, sizes the pager and works out the title fade threshold from
 * measured heights, then unregisters itself.
 */
package com.solranex.etrip.fragment;

import android.view.ViewTreeObserver;

import com.solranex.etrip.util.DensityUtils;

class ViewportLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final SelfDrivingFragment owner;

  ViewportLayoutListener(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onGlobalLayout() {
    int scrollHeight = owner.scrollView.getHeight();
    int offset = DensityUtils.dpToPx(owner.getActivity(), 109f);

    // The pager gets the scroll view's height minus 109 dp.
    owner.viewPager.getLayoutParams().height = scrollHeight - offset;
    owner.viewPager.requestLayout();

    owner.headerHeight = owner.headerView.getHeight();
    // For example, a 600 px header at 3x density gives 600 - 192 = 408 px.
    owner.titleThreshold = owner.headerHeight - DensityUtils.dpToPx(owner.getActivity(), 64f);

    // Unregistering stops these sizes from being recomputed on every later layout; only the API 16
    // removal call is used here.
    owner.getActivity().getWindow().getDecorView().getViewTreeObserver()
        .removeOnGlobalLayoutListener(this);
  }
}
