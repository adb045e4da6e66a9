// Stands in for com.baidu.navisdk.adapter.BNRouteGuideManager of the Baidu Navigation SDK (not
// served by any registry). No guidance engine or renderer is rebuilt: onCreate gives a plain view
// naming the planned route (from BaiduNaviManager.launchNavigator) and its straight-line length;
// moving the end node updates it; back ends the guidance and calls the listener back.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;
import java.util.Locale;

public class BNRouteGuideManager {
    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private TextView guideView;
    private OnNavigationListener listener;
    private boolean customizedLayerShown;

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        guideView = new TextView(activity);
        guideView.setGravity(Gravity.CENTER);
        guideView.setPadding(32, 32, 32, 32);
        guideView.setTextSize(18);
        showRoute();
        return guideView;
    }

    private void showRoute() {
        if (guideView == null) {
            return;
        }
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().route;
        if (route == null || route.size() < 2) {
            guideView.setText("没有可用的路线");
            return;
        }
        BNRoutePlanNode start = route.get(0);
        BNRoutePlanNode end = route.get(route.size() - 1);
        double metres = 0;
        for (int i = 1; i < route.size(); i++) {
            metres += DistanceUtil.getDistance(new LatLng(route.get(i - 1).getLatitude(), route.get(i - 1).getLongitude()),
                    new LatLng(route.get(i).getLatitude(), route.get(i).getLongitude()));
        }
        guideView.setText(String.format(Locale.US, "%s\n%s (%.5f, %.5f)\n→ %s (%.5f, %.5f)\n全程约 %.1f 公里%s",
                BaiduNaviManager.getInstance().gpsNavigation ? "导航" : "模拟导航",
                label(start), start.getLatitude(), start.getLongitude(),
                label(end), end.getLatitude(), end.getLongitude(), metres / 1000,
                customizedLayerShown ? "\n[custom layer]" : ""));
    }

    private static String label(BNRoutePlanNode node) {
        return node.getName() == null ? "" : node.getName();
    }

    public void showCustomizedLayer(boolean show) {
        customizedLayerShown = show;
        showRoute();
    }

    public void resetEndNodeInNavi(BNRoutePlanNode node) {
        List<BNRoutePlanNode> route = BaiduNaviManager.getInstance().route;
        if (route != null && route.size() >= 2 && node != null) {
            route.set(route.size() - 1, node);
            showRoute();
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Back ends the guidance at once (the SDK first asks); the listener hears of the end. */
    public void onBackPressed(boolean isNeedAnimation) {
        OnNavigationListener l = listener;
        if (l != null) {
            l.onNaviGuideEnd();
        }
    }

    public void onDestroy() {
        listener = null;
        guideView = null;
    }

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }
}
