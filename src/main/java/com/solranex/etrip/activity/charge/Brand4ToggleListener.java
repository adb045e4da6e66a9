/*
 * Toggles the fourth brand filter of SelectChargeStubActivity: each click inverts the activity's
 * brand4Selected field and restyles brand4Icon and brand4Text to match.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand4ToggleListener implements View.OnClickListener {
    final SelectChargeStubActivity activity;

    Brand4ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selected pairs charge4_selected with common_black_gray and unselected pairs
        // charge4_unselect with common_middle_gray. These are the pairs initData applies, so the
        // flag and the look stay in step.
        if (activity.brand4Selected) {
            activity.brand4Selected = false;
            activity.brand4Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge4_unselect));
            activity.brand4Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand4Selected = true;
            activity.brand4Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge4_selected));
            activity.brand4Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
