/*
 * Click handler for the trips list footer icon that starts PostYouWantActivity from the owning
 * TripsListAdapter's context, with no extras attached.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.selfdriving.PostYouWantActivity;

class PostYouWantClickListener implements View.OnClickListener {
    final TripsListAdapter owner;

    PostYouWantClickListener(TripsListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.context.startActivity(new Intent(owner.context, PostYouWantActivity.class));
    }
}
