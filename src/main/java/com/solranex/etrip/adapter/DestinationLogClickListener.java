/*
 * Opens the destination detail screen for a tapped card, passing code and name as extras, after
 * writing a fixed separator line to the log; it is the listener DestinationRecyclerAdapter
 * attaches.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;
import com.solranex.etrip.vo.DestinationListItem;

class DestinationLogClickListener implements View.OnClickListener {

    final DestinationRecyclerAdapter adapter;
    final DestinationListItem item;

     DestinationLogClickListener(DestinationRecyclerAdapter adapter, DestinationListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Writes a fixed marker at info level under tag "TAG" on every tap, before navigation.
        Log.i("TAG","-----------------------");
        Intent intent = new Intent(adapter.context, DestinationDetailActivity.class);
        intent.putExtra("code", item.getDtCode());
        intent.putExtra("content",item.getDtName());
        adapter.context.startActivity(intent);
    }
}
