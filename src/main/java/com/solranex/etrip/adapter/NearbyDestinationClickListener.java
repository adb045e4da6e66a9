package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

/**
 * Opens the destination detail screen for the nearby item captured at bind time. It uses the same
 * "code" and "content" keys as the destination list.
 */
class NearbyDestinationClickListener implements View.OnClickListener {
    final NearbyDestinationAdapter adapter;
    final DestinationListItem item;

    NearbyDestinationClickListener(NearbyDestinationAdapter adapter, DestinationListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DestinationDetailActivity.class);
        intent.putExtra("code",item.getDtCode());
        intent.putExtra("content",item.getDtName());
        adapter.context.startActivity(intent);
    }
}
