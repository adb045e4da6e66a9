/*
 * Opens TravelsMainActivity with the owning adapter's destination code under "destination_code".
 * The code is read from the adapter's detail when the view is tapped, not when the listener is
 * built.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.selfdriving.TravelsMainActivity;

class TravelsMainClickListener implements View.OnClickListener {
    final DestinationDetailAdapter owner;

    TravelsMainClickListener(DestinationDetailAdapter owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, TravelsMainActivity.class);
        intent.putExtra("destination_code", this.owner.detail.getDtCode());
        this.owner.context.startActivity(intent);
    }
}
