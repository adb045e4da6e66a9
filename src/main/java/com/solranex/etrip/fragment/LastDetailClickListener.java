/*
 * Click handler that is installed on the last-trip row only after a trip with positive consumption
 * has loaded. It logs "homeCar4" and opens HistoryDetailActivity with the trip's travel code in
 * the "detail_data" extra.
 */
package com.solranex.etrip.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.drive.HistoryDetailActivity;
import com.solranex.etrip.util.StatisticsUtils;

class LastDetailClickListener implements View.OnClickListener {
    final LastHistoryCallback callback;
    LastDetailClickListener(LastHistoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        StatisticsUtils.trackEvent(callback.fragment.getActivity(), "homeCar4");
        Intent intent = new Intent(callback.fragment.getActivity(), HistoryDetailActivity.class);
        intent.putExtra("detail_data", callback.fragment.lastHistory.getTravelCode());
        callback.fragment.startActivity(intent);
    }
}
