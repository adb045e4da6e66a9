/*
 * Polls on the Timer's background thread until page 0 of the pager has a recycler view. It then
 * posts a message to the fragment's handler and cancels its own timer.
 */
package com.solranex.etrip.fragment;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

class WaitForDataTask extends TimerTask {
  final SelfDrivingFragment owner;
  final Timer timer;

  WaitForDataTask(SelfDrivingFragment owner, Timer timer) {
    this.owner = owner;
    this.timer = timer;
  }

  @Override
  public void run() {
    // Views are not touched here because this runs off the main thread; ScrollResetCallback does
    // that work and ignores the message's what value.
    if (((PagedListFragment) owner.fragments.get(0)).getRecyclerView() != null) {
      Message msg = Message.obtain();
      msg.what = 1000;
      owner.handler.sendMessage(msg);
      timer.cancel();
    }
  }
}
