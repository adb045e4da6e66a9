/*
 * Opens the detail screen for a travel note when its card is tapped. Notes whose isAdminEditor
 * equals 1 go to OfficeTravelNotesDetailActivity and all others to TravelNotesDetailActivity.
 * Either way, the note's code and title travel as the "code" and "content" extras, and the
 * adapter's context starts the activity.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.OfficeTravelNotesDetailActivity;
import com.solranex.etrip.activity.contentdetail.TravelNotesDetailActivity;
import com.solranex.etrip.vo.TravelNotesItem;

class TravelNotesClickListener implements View.OnClickListener {

	final TravelNotesAdapter2 adapter;

	final TravelNotesItem item;

	TravelNotesClickListener(TravelNotesAdapter2 adapter, TravelNotesItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		if (item.getIsAdminEditor() == 1) {
			intent = new Intent(adapter.context, OfficeTravelNotesDetailActivity.class);
		} else {
			intent = new Intent(adapter.context, TravelNotesDetailActivity.class);
		}
		intent.putExtra("code", item.getCode());
		intent.putExtra("content", item.getTnTitle());
		this.adapter.context.startActivity(intent);
	}

}
