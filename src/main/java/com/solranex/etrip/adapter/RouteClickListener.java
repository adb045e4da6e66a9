/*
 * Opens RouteMainActivity with the owning adapter's destination code under "destination_code". The
 * code is read when the view is tapped, so it reflects the adapter's current detail.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.selfdriving.RouteMainActivity;

class RouteClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    RouteClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, RouteMainActivity.class);
        intent.putExtra("destination_code", this.owner.detail.getDtCode());
        this.owner.context.startActivity(intent);
    }
}
