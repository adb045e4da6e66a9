/*
 * Opens the destination detail screen for one list item by starting DestinationDetailActivity from
 * the adapter's context with the item's destination code under "code". The item is captured at
 * construction, so the listener keeps pointing at that item.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationLaunchClickListener implements View.OnClickListener {
    final DestinationDetailAdapter adapter;
    final DestinationListItem item;

    DestinationLaunchClickListener(DestinationDetailAdapter adapter, DestinationListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.context, DestinationDetailActivity.class);
        intent.putExtra("code", this.item.getDtCode());
        this.adapter.context.startActivity(intent);
    }
}
