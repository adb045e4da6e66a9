/*
 * Opens the H5 detail screen when an activity row is tapped. It passes the activity code, the
 * is_huodong flag set to true and the cover image URL as intent extras, and starts the screen from
 * the adapter's context.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.H5DetailActivity;
import com.solranex.etrip.vo.ActiveItem;

class ActivityClickListener implements View.OnClickListener {

    final ActivityAdapter adapter;
    final ActiveItem item;

    ActivityClickListener(ActivityAdapter adapter, ActiveItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //活动列表
        Intent intent = new Intent(adapter.context, H5DetailActivity.class);
        intent.putExtra("code", item.getActivityCode());
        intent.putExtra("is_huodong", true);
        intent.putExtra("img",item.getActivityPic());
        adapter.context.startActivity(intent);
    }
}
