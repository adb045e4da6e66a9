/*
 * Click handler for brand option 1: each tap inverts brand1Selected on the activity and updates
 * that brand's icon and text color to match.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand1ToggleListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    Brand1ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Going from selected to unselected uses charge1_unselect with middle-gray text; the
        // reverse uses charge1_selected with black-gray, the same pair the reset handler restores
        // to the unselected form.
        if (activity.brand1Selected) {
            activity.brand1Selected = false;
            activity.brand1Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge1_unselect));
            activity.brand1Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand1Selected = true;
            activity.brand1Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge1_selected));
            activity.brand1Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
