package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.DestinationDetailActivity;

class ActivityDetailClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    ActivityDetailClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    /**
     * Reuses the destination detail screen: "code" carries the activity code instead of a
     * destination code, and is_huodong is set to true.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.owner.context, DestinationDetailActivity.class);
        intent.putExtra("code", this.owner.detail.getActivity().getActivityCode());
        intent.putExtra("is_huodong", true);
        this.owner.context.startActivity(intent);
    }
}
