/*
 * Handles countdown ticks (what 1000) from PolicyCountdownTask on the handler's thread and leaves
 * the policy screen when the count reaches zero.
 */
package com.solranex.etrip.activity.loginregister;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;

class PolicyGuidHandlerCallback implements Handler.Callback {
    final PolicyGuidActivity activity;

    PolicyGuidHandlerCallback(PolicyGuidActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1000) {
            // At 0 the home screen opens and this activity finishes.
            if (msg.arg1 == 0) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            }

            // Ticks below zero, which arrive after the countdown has ended, change nothing; values
            // of 0 and above update the skip text.
            if (msg.arg1 >= 0) {
                activity.skipView.setText(activity.getString(R.string.policy_time, msg.arg1 + ""));
            }
        }
        return true;
    }
}
