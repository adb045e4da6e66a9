/*
 * Keeps SelfDrivingFragment's outer scroll view linked to whichever pager page is showing, and
 * logs a statistics event for each selected page. Page 4 has its input unlocked and no linked
 * recycler view; every other page locks page 4's input and hands its own recycler view to the
 * scroll view.
 */
package com.solranex.etrip.fragment;

import android.support.v4.view.ViewPager;

import com.solranex.etrip.custom.selfdrivingview.SelfRecyclerView;
import com.solranex.etrip.util.StatisticsUtils;

class PageChangeListener implements ViewPager.OnPageChangeListener {
  final SelfDrivingFragment owner;

  PageChangeListener(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Pages 0 to 4 log zijia9 to zijia13.
    StatisticsUtils.trackEvent(owner.getActivity(), "zijia" + (position + 9));
    if (position == 4) {
      owner.scrollView.setRecyclerView((SelfRecyclerView) null);
      CustomRouteFragment f = (CustomRouteFragment) owner.fragments.get(4);
      f.unlockInput();
    } else {
      CustomRouteFragment f = (CustomRouteFragment) owner.fragments.get(4);
      f.lockInput();
      owner.tabLayout.setFocusable(true);
      owner.tabLayout.setFocusableInTouchMode(true);
      // Pages 0 to 3 must be PagedListFragment instances, or this cast throws.
      owner.scrollView.setRecyclerView(((PagedListFragment) owner.fragments.get(position)).getRecyclerView());
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // When a swipe settles with the scroll view above titleThreshold, the scroll is locked and
    // animated down to that threshold before the new page shows.
    if (state == ViewPager.SCROLL_STATE_SETTLING) {
      if (owner.scrollView.getScrollY() < owner.titleThreshold) {
        owner.scrollView.setScrollLocked(true);
        owner.scrollView.smoothScrollTo(0, owner.titleThreshold);
      }
    }
  }
}
