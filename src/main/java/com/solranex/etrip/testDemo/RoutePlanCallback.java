package com.solranex.etrip.testDemo;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.solranex.etrip.R;

/**
 * Opens the guidance screen once the route is planned; a failed plan is toasted. Either way the
 * start screen closes.
 */
class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
    final BNDemoMainActivity mainActivity;

    RoutePlanCallback(BNDemoMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onJumpToNavigator() {
        Intent intent = new Intent(mainActivity, BNDemoGuideActivity.class);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }

    @Override
    public void onRoutePlanFailed() {
        Toast.makeText(mainActivity, R.string.navi_plan_failed, Toast.LENGTH_SHORT).show();
        mainActivity.finish();
    }
}
