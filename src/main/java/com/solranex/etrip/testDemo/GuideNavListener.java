/*
 * Receives navigation events for the guide activity: when guidance ends the activity is closed,
 * and every other action is logged under the activity's tag, with an extra arrival line when
 * actionType is 0.
 */
package com.solranex.etrip.testDemo;

import android.util.Log;

import com.baidu.navisdk.adapter.BNRouteGuideManager;

class GuideNavListener implements BNRouteGuideManager.OnNavigationListener {
    final BNDemoGuideActivity guideActivity;

    GuideNavListener(BNDemoGuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onNaviGuideEnd() {
        this.guideActivity.finish();
    }

    @Override
    public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
        if (actionType == 0) {
            Log.i(this.guideActivity.logTag, "notifyOtherAction actionType = " + actionType + ",导航到达目的地！");
        }
        // Runs for every action type, so an arrival with actionType 0 produces two log lines.
        Log.i(this.guideActivity.logTag, "actionType:" + actionType + "arg1:" + arg1 + "arg2:" + arg2 + "obj:" + obj.toString());
    }
}
