/*
 * Opens the detail screen for one travel note when its card is tapped, using the context of the
 * TravelNotesAdapter3 that created the listener. Notes whose isAdminEditor is 1 go to
 * OfficeTravelNotesDetailActivity and all others go to TravelNotesDetailActivity; both get the
 * note's code and title as extras.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.TravelNotesItem;

class TravelNotesClickListener2 implements View.OnClickListener {
    /**
     * by the encharged adapter
     */
    final TravelNotesAdapter3 adapter;
    /**
     * the target travel notes item
     */
    final TravelNotesItem item;

    /**
     * @param adapter the encharged adapter
     * @param item the target travel notes item
     */
    TravelNotesClickListener2(TravelNotesAdapter3 adapter, TravelNotesItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (item.getIsAdminEditor() == 1) {
            intent = new Intent(adapter.context, OfficeTravelNotesDetailActivity.class);
        } else {
            intent = new Intent(adapter.context, TravelNotesDetailActivity.class);
        }
        // The extra named content carries the note's title, not its body. The started activity has
        // to read the same key names.
        intent.putExtra("code", item.getCode());
        intent.putExtra("content", item.getTnTitle());
        adapter.context.startActivity(intent);//启动详情Activity
    }
}
