/*
 * Click handler for brand option 2: each tap inverts brand2Selected and redraws the matching icon
 * and label in the selected or unselected style.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand2ToggleListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    Brand2ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the flag was true it becomes false with charge2_unselect and middle-gray text;
        // otherwise it becomes true with charge2_selected and black-gray text, keeping the view in
        // step with the value sent on confirm.
        if (activity.brand2Selected) {
            activity.brand2Selected = false;
            activity.brand2Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge2_unselect));
            activity.brand2Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand2Selected = true;
            activity.brand2Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge2_selected));
            activity.brand2Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
