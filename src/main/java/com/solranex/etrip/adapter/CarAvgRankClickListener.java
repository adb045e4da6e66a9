/*
 * Click handler for a rank row that logs the analytics event "pkCar20" and then opens
 * RankCarAvgActivity. It uses the owning RankAdapter2's context for both steps.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.rank.RankCarAvgActivity;
import com.solranex.etrip.util.StatisticsUtils;

class CarAvgRankClickListener implements View.OnClickListener {
    final RankAdapter2 owner;

    CarAvgRankClickListener(RankAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(owner.context, "pkCar20");
        owner.context.startActivity(new Intent(owner.context, RankCarAvgActivity.class));
    }
}
