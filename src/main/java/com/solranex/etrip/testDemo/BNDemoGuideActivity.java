/*
 * Hosts the route guidance screen of Baidu's navigation SDK. onCreate asks BNRouteGuideManager for
 * its view, and every lifecycle callback is forwarded to the manager. Pause, stop and destroy call
 * the manager before super, while start and resume call it after super.
 */
package com.solranex.etrip.testDemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

/**
 * Shows the guidance view of the planned route. The screen lives as long as the guidance:
 * GuideNavListener finishes it when guidance ends.
 */
public class BNDemoGuideActivity extends Activity {
    final String logTag = "BNDemoGuideActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = BNRouteGuideManager.getInstance().onCreate(this, new GuideNavListener(this));
        // If the manager returns no view, setContentView is skipped and the window stays empty.
        if (view != null) {
            setContentView(view);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        BNRouteGuideManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BNRouteGuideManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        BNRouteGuideManager.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        BNRouteGuideManager.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called here, so the manager alone decides what Back does; false is passed
        // to it.
        BNRouteGuideManager.getInstance().onBackPressed(false);
    }

    /** Shows the guidance's customised layer. */
    void showCustomLayer() {
        BNRouteGuideManager.getInstance().showCustomizedLayer(true);
    }
}
