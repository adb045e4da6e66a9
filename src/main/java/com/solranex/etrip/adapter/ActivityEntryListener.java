/*
 * Handles a tap on the discovery screen's activity "more" entry. It first records the "faxian6"
 * statistics event, then starts ActivityActivity from the adapter's context with no extras.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.ActivityActivity;
import com.solranex.etrip.util.StatisticsUtils;

class ActivityEntryListener implements View.OnClickListener {

    final DiscoveryMainAdapter adapter;

    ActivityEntryListener(DiscoveryMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //活动更多列表
        StatisticsUtils.trackEvent(adapter.context, "faxian6");
        Intent intent = new Intent(adapter.context, ActivityActivity.class);
        adapter.context.startActivity(intent);
    }
}
