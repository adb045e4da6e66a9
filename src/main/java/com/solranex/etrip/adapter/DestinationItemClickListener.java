/*
 * Click handler for one destination row. It opens the destination detail screen, sending the
 * item's code under "code" and its name under "content".
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationItemClickListener implements View.OnClickListener {
    final DestinationListAdapter adapter;
    final DestinationListItem item;

    DestinationItemClickListener(DestinationListAdapter adapter, DestinationListItem item) {
        this.adapter = adapter;
        // The item is fixed when the row is bound, so a recycled row gets a new listener at its
        // next bind rather than reusing this one.
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DestinationDetailActivity.class);
        intent.putExtra("code", item.getDtCode());
        intent.putExtra("content", item.getDtName());
        adapter.context.startActivity(intent);
    }
}
