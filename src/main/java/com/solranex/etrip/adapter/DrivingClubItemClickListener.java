/*
 * Click handler for one club card. It opens the club detail screen with the club code under "code"
 * and its title under "content".
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DriveClubDetailActivity;
import com.solranex.etrip.vo.SelfDrivingClubItemVO;

class DrivingClubItemClickListener implements View.OnClickListener {
    final DrivingClubAdapter adapter;
    final SelfDrivingClubItemVO item;

    DrivingClubItemClickListener(DrivingClubAdapter adapter, SelfDrivingClubItemVO item) {
        this.adapter = adapter;
        // The item is the one bound to the card when the listener was created, and the adapter
        // supplies the Context for the Intent.
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DriveClubDetailActivity.class);
        intent.putExtra("code", item.getClubCode());
        intent.putExtra("content", item.getTitle());
        adapter.context.startActivity(intent);
    }
}
