/*
 * Handles a tap on the discovery screen's GongLue entry. It first records the "faxian7" statistics
 * event, then starts GongLueActivity from the adapter's context without extras.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.GongLueActivity;
import com.solranex.etrip.util.StatisticsUtils;

class GongLueEntryListener implements View.OnClickListener {

    final DiscoveryMainAdapter adapter;

    GongLueEntryListener(DiscoveryMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(adapter.context, "faxian7");
        Intent intent = new Intent(adapter.context, GongLueActivity.class);
        adapter.context.startActivity(intent);
    }
}
