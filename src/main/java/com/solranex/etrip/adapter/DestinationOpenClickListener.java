/*
 * Starts DestinationDetailActivity from the adapter's context with the captured item's destination
 * code under "code". The intent is built the same way as in DestinationLaunchClickListener, so
 * either listener opens the same screen for an item.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationOpenClickListener implements View.OnClickListener {
    final DestinationDetailAdapter adapter;
    final DestinationListItem item;

    DestinationOpenClickListener(DestinationDetailAdapter adapter, DestinationListItem item) {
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
