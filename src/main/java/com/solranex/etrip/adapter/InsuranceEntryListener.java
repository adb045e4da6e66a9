/*
 * Handles a tap on the discovery screen's insurance service entry. It first records the "faxian5"
 * statistics event, then starts InsuranceServiceActivity from the adapter's context with no
 * extras.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.xubao.InsuranceServiceActivity;
import com.solranex.etrip.util.StatisticsUtils;

class InsuranceEntryListener implements View.OnClickListener {

    final DiscoveryMainAdapter adapter;

    InsuranceEntryListener(DiscoveryMainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //保险服务点击
        StatisticsUtils.trackEvent(adapter.context, "faxian5");
        Intent intent = new Intent(adapter.context, InsuranceServiceActivity.class);
        adapter.context.startActivity(intent);
    }
}
