/*
 * Runs through the fragment's handler once WaitForDataTask finds page 0's recycler view, so the
 * view changes happen off the timer thread.
 */
package com.solranex.etrip.fragment;

import android.os.Handler;
import android.os.Message;

class ScrollResetCallback implements Handler.Callback {
  final SelfDrivingFragment owner;

  ScrollResetCallback(SelfDrivingFragment owner) {
    this.owner = owner;
  }

  @Override
  public boolean handleMessage(Message msg) {
    owner.scrollView.setRecyclerView(((PagedListFragment) owner.fragments.get(0)).getRecyclerView());
    owner.scrollView.scrollTo(0, 0);
    return true;
  }
}
