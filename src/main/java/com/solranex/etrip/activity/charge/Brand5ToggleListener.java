/*
 * Click handler for brand option 5: each tap flips brand5Selected and restyles that brand's icon
 * and label in the same way as the other brand toggles.
 */
package com.solranex.etrip.activity.charge;

import android.view.View;

import com.solranex.etrip.R;

class Brand5ToggleListener implements View.OnClickListener {

    final SelectChargeStubActivity activity;

    Brand5ToggleListener(SelectChargeStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A selected brand turns unselected with charge5_unselect and middle-gray text; an
        // unselected one turns selected with charge5_selected and black-gray text, so the flag and
        // the look never drift apart.
        if (activity.brand5Selected) {
            activity.brand5Selected = false;
            activity.brand5Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge5_unselect));
            activity.brand5Text.setTextColor(activity.getResources().getColor(R.color.common_middle_gray));
        } else {
            activity.brand5Selected = true;
            activity.brand5Icon.setBackground(activity.getResources().getDrawable(R.drawable.charge5_selected));
            activity.brand5Text.setTextColor(activity.getResources().getColor(R.color.common_black_gray));
        }
    }
}
