/*
 * Handles pull-to-refresh. With a start point set, it reloads the banners, the tags and every list
 * page but the last; without one, it fetches the start point list instead.
 */
package com.solranex.etrip.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
  final SelfDrivingFragment owner;

  RefreshListener2(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh() {
    if (owner.startPoint != null) {
      owner.loadBanners();
      owner.loadTags();
      // size() - 1 leaves out the final custom route page.
      for (int i = 0; i < owner.fragments.size() - 1; i++) {
        PagedListFragment f = (PagedListFragment) owner.fragments.get(i);
        f.refresh();
      }
    } else {
      owner.loadStartPoints();
    }
  }
}
