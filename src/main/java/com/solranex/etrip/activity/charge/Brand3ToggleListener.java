/*
 * Toggles the third brand filter of SelectChargeStubActivity: each click inverts the activity's
 * brand3Selected field and restyles brand3Icon and brand3Text to match.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand3ToggleListener implements View.OnClickListener {
    final SelectChargeStubActivity activity;

    Brand3ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selected pairs charge3_selected with common_black_gray and unselected pairs
        // charge3_unselect with common_middle_gray. These are the pairs initData applies, so the
        // flag and the look stay in step.
        if (activity.brand3Selected) {
            activity.brand3Selected = false;
            activity.brand3Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge3_unselect));
            activity.brand3Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand3Selected = true;
            activity.brand3Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge3_selected));
            activity.brand3Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
