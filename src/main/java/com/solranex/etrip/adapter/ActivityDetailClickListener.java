package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.contentdetail.H5DetailActivity;

class ActivityDetailClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    ActivityDetailClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    /**
     * Opens the activity detail screen: "code" carries the activity code, and is_huodong is set to
     * true.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.owner.context, H5DetailActivity.class);
        intent.putExtra("code", this.owner.detail.getActivity().getActivityCode());
        intent.putExtra("is_huodong", true);
        this.owner.context.startActivity(intent);
    }
}
