/*
 * Click handler for the all-time filter: each tap flips the activity's allTime flag and swaps the
 * icon between the checkbox-on and checkbox-off drawables.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class AllTimeToggleListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    AllTimeToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag and icon change together, so the drawn checkbox matches the value the confirm
        // handler later copies into the search result.
        if (activity.allTime) {
            activity.allTime = false;
            activity.allTimeIcon.setBackground(activity.getResources().getDrawable(R.drawable.checkbox_off));
        } else {
            activity.allTime = true;
            activity.allTimeIcon.setBackground(activity.getResources().getDrawable(R.drawable.checkbox_on));
        }
    }
}
