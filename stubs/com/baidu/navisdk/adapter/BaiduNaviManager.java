// Stands in for com.baidu.navisdk.adapter.BaiduNaviManager of the Baidu Navigation SDK (not served
// by any registry). There is no navigation engine or key service here: init reports start, the
// key check (refused: no key service can be reached) and success to its listener on the main
// thread; launchNavigator keeps the planned nodes for BNRouteGuideManager and calls its listener
// back with the jump to guidance, or with failure when the nodes don't make a route.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inited;
    List<BNRoutePlanNode> route;
    boolean gpsNavigation;

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, final NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.initStart();
                    listener.onAuthResult(-1, "no key service can be reached");
                }
                inited = true;
                if (listener != null) {
                    listener.initSuccess();
                }
            }
        });
    }

    public boolean isNaviInited() {
        return inited;
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean isGPSNav, final RoutePlanListener listener) {
        if (!inited || activity == null || nodes == null) {
            return false;
        }
        final boolean planned = nodes.size() >= 2;
        if (planned) {
            route = new ArrayList<>(nodes);
            gpsNavigation = isGPSNav;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (planned) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return true;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initSuccess();

        void initStart();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static class RoutePlanPreference {
        public static final int ROUTE_PLAN_MOD_RECOMMEND = 1;
    }
}
