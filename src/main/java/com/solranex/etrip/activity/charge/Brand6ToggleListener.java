/*
 * Click handler for brand option 6: each tap flips brand6Selected and changes that brand's icon
 * drawable and label color to show the new state.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand6ToggleListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    Brand6ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unselecting applies charge6_unselect with middle-gray text and selecting applies
        // charge6_selected with black-gray text; the reset handler writes the unselected form
        // directly without going through this toggle.
        if (activity.brand6Selected) {
            activity.brand6Selected = false;
            activity.brand6Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge6_unselect));
            activity.brand6Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand6Selected = true;
            activity.brand6Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge6_selected));
            activity.brand6Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
