/*
 * Keeps a reference to the main activity and handles messages with a switch that has only a
 * default branch, so no message code triggers any action.
 */
package com.solranex.etrip.testDemo;

import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler {
    final BNDemoMainActivity mainActivity;

    /**
     * Created without a Looper, it binds to the looper of the thread that constructs it.
     */
    MainMessageHandler(BNDemoMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
        }
    }
}
