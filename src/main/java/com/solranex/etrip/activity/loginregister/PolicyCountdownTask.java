/*
 * Runs on the timer's thread and posts one countdown tick per run to the activity's handler, which
 * updates the screen.
 */
package com.solranex.etrip.activity.loginregister;

import android.os.Message;

import java.util.TimerTask;

class PolicyCountdownTask extends TimerTask {
    final PolicyGuidActivity activity;

    PolicyCountdownTask(PolicyGuidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 1000;
        // The post-decrement sends the value before counting down, so a countdown starting at 3
        // sends 3, 2, 1, 0 and then negatives.
        msg.arg1 = activity.countdownSeconds--;
        activity.handler.sendMessage(msg);
    }
}
