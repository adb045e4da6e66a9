/*
 * Tracks the navigation engine's startup for the main activity. The key check result becomes the
 * activity's authInfo text, which is logged on the UI thread; on success the activity is flagged
 * as initialized, afterNaviInit runs, and any task held in pendingTask is posted to the UI thread.
 */
package com.solranex.etrip.testDemo;

import android.util.Log;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class NaviInitCallback implements BaiduNaviManager.NaviInitListener {
    final BNDemoMainActivity mainActivity;

    NaviInitCallback(BNDemoMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        // Status 0 means the key check passed; any other value appends the message to the failure
        // text.
        if (status == 0) {
            this.mainActivity.authInfo = "key校验成功!";
        } else {
            this.mainActivity.authInfo = "key校验失败, " + msg;
        }
        this.mainActivity.runOnUiThread(new InitStatusLogger(this));
    }

    @Override
    public void initSuccess() {
        Log.i("TAG", "------:百度导航引擎初始化成功");
        // The flag is set before afterNaviInit and the pending task run, so code they reach sees
        // the engine as ready.
        this.mainActivity.naviInitialized = true;
        this.mainActivity.afterNaviInit();
        if (this.mainActivity.pendingTask != null) {
            this.mainActivity.runOnUiThread(this.mainActivity.pendingTask);
        }
    }

    @Override
    public void initStart() {
        Log.i("TAG", "------:百度导航引擎初始化开始");
    }

    @Override
    public void initFailed() {
        // Failure is only logged; naviInitialized is left as it was.
        Log.i("TAG", "------:百度导航引擎初始化失败");
    }
}
