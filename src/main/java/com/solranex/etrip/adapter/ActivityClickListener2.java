/*
 * Click handler for the driving club header card. It opens the H5 detail screen for the adapter's
 * activity, passing that activity's code and picture plus a true "is_huodong" flag.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.H5DetailActivity;

class ActivityClickListener2 implements View.OnClickListener {
    final DrivingClubAdapter adapter;

    ActivityClickListener2(DrivingClubAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        // The activity is read from the adapter at click time, not at bind time, so the click
        // follows whatever setActivity last stored.
        Intent intent = new Intent(adapter.context, H5DetailActivity.class);
        intent.putExtra("code", adapter.activity.getActivityCode());
        intent.putExtra("is_huodong", true);
        intent.putExtra("img", adapter.activity.getActivityPic());
        adapter.context.startActivity(intent);
    }
}
