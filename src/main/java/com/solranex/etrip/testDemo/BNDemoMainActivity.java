package com.solranex.etrip.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.solranex.etrip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts Baidu navigation from the start point (sLat, sLon) to the end point (eLat, eLon) of the
 * launch intent, in bd09ll coordinates. The navigation engine is initialised first; once it is
 * ready the route is planned and BNDemoGuideActivity shows the guidance.
 */
public class BNDemoMainActivity extends Activity {
    private static final String APP_FOLDER_NAME = "etrip";

    /** The result of the navigation key check, logged by InitStatusLogger. */
    String authInfo;
    /** Set by NaviInitCallback once the engine is ready. */
    boolean naviInitialized;
    /** Run on the UI thread when the engine is ready: plans the route. */
    Runnable pendingTask;

    private TextView statusText;
    private double startLat, startLon, endLat, endLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusText = new TextView(this);
        statusText.setGravity(Gravity.CENTER);
        statusText.setText(R.string.navi_initializing);
        setContentView(statusText);

        Intent intent = getIntent();
        startLat = intent.getDoubleExtra("sLat", 0);
        startLon = intent.getDoubleExtra("sLon", 0);
        endLat = intent.getDoubleExtra("eLat", 0);
        endLon = intent.getDoubleExtra("eLon", 0);

        pendingTask = new MainUpdateTask(this);
        BaiduNaviManager.getInstance().init(this, getFilesDir().getAbsolutePath(), APP_FOLDER_NAME,
                new NaviInitCallback(this), null);
    }

    /** Called once the engine is ready, before the route is planned. */
    void afterNaviInit() {
        statusText.setText(R.string.navi_planning);
    }

    /** The task posted after initialisation: plans the route to the station. */
    void runScheduledAction() {
        if (!naviInitialized) {
            Toast.makeText(this, R.string.navi_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        BNRoutePlanNode startNode = new BNRoutePlanNode(startLon, startLat, getString(R.string.navi_start_name), null, BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode endNode = new BNRoutePlanNode(endLon, endLat, getString(R.string.navi_end_name), null, BNRoutePlanNode.CoordinateType.BD09LL);
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        nodes.add(startNode);
        nodes.add(endNode);
        BaiduNaviManager.getInstance().launchNavigator(this, nodes, BaiduNaviManager.RoutePlanPreference.ROUTE_PLAN_MOD_RECOMMEND,
                true, new RoutePlanCallback(this));
    }
}
