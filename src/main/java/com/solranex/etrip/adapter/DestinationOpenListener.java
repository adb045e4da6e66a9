/*
 * Opens the detail screen of the destination item captured at construction, putting its
 * destination code under "code" and starting DestinationDetailActivity from the owning adapter's
 * context.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationOpenListener implements View.OnClickListener {
    final DestinationDetailAdapter adapter;
    final DestinationListItem item;

    DestinationOpenListener(DestinationDetailAdapter adapter, DestinationListItem item) {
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
