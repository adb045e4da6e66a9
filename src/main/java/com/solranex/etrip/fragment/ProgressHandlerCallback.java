/*
 * Handler side of the travel-count ticker. Messages with what 1000 from ProgressTimerTask carry
 * the new count in arg1, which is written into the count view.
 */
package com.solranex.etrip.fragment;

import android.os.Handler;
import android.os.Message;

class ProgressHandlerCallback implements Handler.Callback{
    final HomeFragment fragment;
    ProgressHandlerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1000) {
            int mCount = msg.arg1;
            fragment.addItemView.setText(mCount + "");
        }
        // Returning true for every message stops the Handler from also calling its own
        // handleMessage.
        return true;
    }
}
