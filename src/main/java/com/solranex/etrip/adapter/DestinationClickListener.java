/*
 * Opens the destination detail screen for the card that was tapped, passing the destination's code
 * and name as extras under "code" and "content".
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationClickListener implements View.OnClickListener {
    final DestinationListAdapter2 adapter;
    final DestinationListItem item;

    DestinationClickListener(DestinationListAdapter2 adapter, DestinationListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context starts the activity, so that context must be able to start
        // activities.
        Intent intent = new Intent(adapter.context, DestinationDetailActivity.class);
        intent.putExtra("code", item.getDtCode());
        intent.putExtra("content", item.getDtName());
        adapter.context.startActivity(intent);
    }
}
