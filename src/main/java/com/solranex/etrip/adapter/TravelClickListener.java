/*
 * Opens HistoryDetailActivity for a tapped trip, passing only the trip's travel code under
 * "detail_data". Unlike HistoryClickListener, it sends no Bundle and no is_from_history flag.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.drive.HistoryDetailActivity;
import com.solranex.etrip.vo.TravelItem;

class TravelClickListener implements View.OnClickListener {

    final TravelAdapter adapter;
    final TravelItem item;

    TravelClickListener(TravelAdapter adapter, TravelItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HistoryDetailActivity.class);
        intent.putExtra("detail_data", item.getTravelCode());
        adapter.context.startActivity(intent);
    }
}
