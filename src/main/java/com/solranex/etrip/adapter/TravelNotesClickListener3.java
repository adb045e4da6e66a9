/*
 * Chooses the detail screen for a tapped travel note by its admin-editor flag and passes the
 * note's code as the "code" extra.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.TravelNotesItem;

class TravelNotesClickListener3 implements View.OnClickListener {
    final TravelNotesAdapter4 adapter;
    final TravelNotesItem item;

    TravelNotesClickListener3(TravelNotesAdapter4 adapter, TravelNotesItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the value 1 opens OfficeTravelNotesDetailActivity; 0 or any other value opens
        // TravelNotesDetailActivity.
        if(item.getIsAdminEditor()==1){
            intent=new Intent(adapter.context,OfficeTravelNotesDetailActivity.class);
        }else{
            intent = new Intent(adapter.context, TravelNotesDetailActivity.class);
        }
        // Both screens receive the same extra, so they must read it under the key "code".
        intent.putExtra("code", item.getCode());
        adapter.context.startActivity(intent);
    }
}
