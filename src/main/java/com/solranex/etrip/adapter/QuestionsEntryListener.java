/*
 * Handles a tap on the community question entry. It first records the "faxian2" statistics event,
 * then starts QuestionsActivity from the discovery adapter's context with no extras.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.discovery.QuestionsActivity;
import com.solranex.etrip.util.StatisticsUtils;

class QuestionsEntryListener implements View.OnClickListener {

    final DiscoveryMainAdapter adapter;

    QuestionsEntryListener(DiscoveryMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //社区提问入口点击
        StatisticsUtils.trackEvent(adapter.context, "faxian2");
        Intent intent = new Intent(adapter.context, QuestionsActivity.class);
        adapter.context.startActivity(intent);
    }
}
