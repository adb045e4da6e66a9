/*
 * Logs the main activity's authInfo text; the navigation init callback posts it to the UI thread
 * after the key check has set that field.
 */
package com.solranex.etrip.testDemo;

import android.util.Log;

class InitStatusLogger implements Runnable {
    final NaviInitCallback listener;

    InitStatusLogger(NaviInitCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.i("TAG", "------:" + this.listener.mainActivity.authInfo);
    }
}
