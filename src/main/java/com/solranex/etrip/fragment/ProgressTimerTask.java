/*
 * Timer tick for the travel count, run on the Timer's background thread. It increments the
 * fragment's progressCount, cancels the timer once the count reaches the slot target, and sends
 * the new value to the fragment's handler for display.
 */
package com.solranex.etrip.fragment;

import android.os.Message;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final HomeFragment fragment;
    final int targetCount;

    ProgressTimerTask(HomeFragment fragment, int target) {
        this.fragment = fragment;
        this.targetCount = target;
    }

    @Override
    public void run() {
        fragment.progressCount++;
        // The final value still goes out below, so the target number itself is displayed.
        if (fragment.progressCount == targetCount) {
            fragment.timer.cancel();
        }
        Message message = Message.obtain();
        message.what = 1000;
        message.arg1 = fragment.progressCount;
        fragment.handler.sendMessage(message);
    }
}
