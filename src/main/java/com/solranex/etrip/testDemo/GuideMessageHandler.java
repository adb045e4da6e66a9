/*
 * Runs guidance commands on the looper it is given, chosen by the message's what code: 1 asks the
 * activity to show its custom layer, 2 hides the navigator's customized layer, and 3 replaces the
 * destination of the running navigation with a fixed node.
 */
package com.solranex.etrip.testDemo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

class GuideMessageHandler extends Handler {
    final BNDemoGuideActivity guideActivity;

    GuideMessageHandler(BNDemoGuideActivity guideActivity, Looper looper) {
        super(looper);
        this.guideActivity = guideActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any what value other than 1, 2 or 3 is ignored.
        if (msg.what == 1) {
            this.guideActivity.showCustomLayer();
        } else if (msg.what == 2) {
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        } else if (msg.what == 3) {
            // The replacement node is tagged with GCJ02 coordinates.
            BNRouteGuideManager.getInstance().resetEndNodeInNavi(
                    new BNRoutePlanNode(116.21142, 40.85087, "百度大厦11", null, BNRoutePlanNode.CoordinateType.GCJ02));
        }
    }
}
